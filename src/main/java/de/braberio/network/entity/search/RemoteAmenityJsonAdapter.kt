/*
 * Converts between a JSON object with "type" and "label" keys and a RemoteAmenity, using adapters
 * that Moshi supplies when this one is built. fromJson streams the keys into local holders and
 * builds the result only once both are set. toJson writes the two keys back in a fixed order. Each
 * key string appears in the options, the error calls and toJson, so renaming a key means changing
 * all three.
 */
package de.braberio.network.entity.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteAmenityJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteAmenity>() {

    /**
     * selectName returns 0 for "type" and 1 for "label", and the when branches below depend on
     * that order.
     */
    private val amenityOptions: JsonReader.Options = JsonReader.Options.of("type", "label")

    private val amenityTypeAdapter: JsonAdapter<RemoteAmenity.Type> =
        moshi.adapter(
            RemoteAmenity.Type::class.java,
            emptySet(),
            "type"
        )

    private val amenityLabelAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "label"
        )

    override fun fromJson(reader: JsonReader): RemoteAmenity {
        var type: RemoteAmenity.Type? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in the list gives -1, and its name and value are skipped. A repeated key
            // is read again, and its later value replaces the earlier one.
            when (reader.selectName(amenityOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = amenityTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                1 -> {
                    label = amenityLabelAdapter.fromJson(reader)
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                }
            }
        }
        reader.endObject()
        // This check runs only after the object closes. So a key that never appeared is reported
        // as missing, which is a different error from a key present with a null value.
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (label == null) {
            throw Util.missingProperty("label", "label", reader)
        }
        return RemoteAmenity(
            type = type,
            label = label
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteAmenity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        amenityTypeAdapter.toJson(writer, value.type)
        writer.name("label")
        amenityLabelAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 13 for
     * "RemoteAmenity" and 1 for ')'.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("RemoteAmenity")
        append(')')
    }
}
