/*
 * Converts RemoteVehicleLayoutData to and from a JSON object with seven string keys, of which only
 * "type" must be present and non-null. fromJson matches each key against the options table by
 * position and keeps the last value seen for it; toJson writes all seven keys in table order.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteVehicleLayoutDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteVehicleLayoutData>() {

    /**
     * Branch numbers in fromJson are positions in this list, so reordering names here remaps
     * fields, e.g. swapping "index" and "id" would swap their values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "index",
        "id",
        "category",
        "image_url",
        "selected_image_url",
        "taken_image_url"
    )
    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * Shared by all six optional fields; a null it returns is stored as is, unlike for "type".
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "index")

    override fun fromJson(reader: JsonReader): RemoteVehicleLayoutData {
        reader.beginObject()
        var type: String? = null
        var index: String? = null
        var id: String? = null
        var category: String? = null
        var imageUrl: String? = null
        var selectedImageUrl: String? = null
        var takenImageUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here, while an absent "type" key is caught only after the
                // loop.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> index = stringAdapter.fromJson(reader)
                2 -> id = stringAdapter.fromJson(reader)
                3 -> category = stringAdapter.fromJson(reader)
                4 -> imageUrl = stringAdapter.fromJson(reader)
                5 -> selectedImageUrl = stringAdapter.fromJson(reader)
                6 -> takenImageUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Optional fields stay null when absent, e.g. {"type":"x"} gives an object with only type
        // set.
        return RemoteVehicleLayoutData(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            index = index,
            id = id,
            category = category,
            imageUrl = imageUrl,
            selectedImageUrl = selectedImageUrl,
            takenImageUrl = takenImageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteVehicleLayoutData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("index")
        stringAdapter.toJson(writer, value_.index)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("selected_image_url")
        stringAdapter.toJson(writer, value_.selectedImageUrl)
        writer.name("taken_image_url")
        stringAdapter.toJson(writer, value_.takenImageUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // 45 is the exact length of the text: 21 for the prefix, 23 for the class name and 1 for
        // the parenthesis.
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("RemoteVehicleLayoutData")
            append(')')
        }
    }
}
