/*
 * Converts SnowplowRemoveFromCartParams to and from JSON by hand, in the form Moshi generates for
 * @JsonClass types. fromJson walks the object's keys once, matching them through the shared
 * options table and reading every value with the one String adapter. toJson writes the three keys
 * in a fixed order. Both directions need all three values to be non-null.
 */
package de.braberio.cart.data.analytics

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SnowplowRemoveFromCartParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SnowplowRemoveFromCartParams>() {
    /**
     * The order of keys here fixes the indices that selectName returns: 0 is item_id, 1 is origin
     * and 2 is destination.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "item_id",
        "origin",
        "destination"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    override fun fromJson(reader: JsonReader): SnowplowRemoveFromCartParams {
        reader.beginObject()
        var id: String? = null
        var origin: String? = null
        var destination: String? = null
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value, and a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "item_id", reader)
                }
                1 -> {
                    origin = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("origin", "origin", reader)
                }
                2 -> {
                    destination = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("destination", "destination", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the input fails here, while an explicit null already failed above; for
        // example {"item_id":"A1","origin":"x"} throws for destination.
        return SnowplowRemoveFromCartParams(
            id = id ?: throw Util.missingProperty("id", "item_id", reader),
            origin = origin ?: throw Util.missingProperty("origin", "origin", reader),
            destination = destination ?: throw Util.missingProperty("destination", "destination", reader)
        )
    }

    /**
     * Output is always item_id, origin, destination, whatever order the input had.
     */
    override fun toJson(writer: JsonWriter, value: SnowplowRemoveFromCartParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("origin")
        stringAdapter.toJson(writer, value.origin)
        writer.name("destination")
        stringAdapter.toJson(writer, value.destination)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SnowplowRemoveFromCartParams)"
}
