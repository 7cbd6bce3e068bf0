/*
 * Reads and writes a Filter as a JSON object with a single string field, vehicleLabel. fromJson
 * walks the object's names, keeps vehicleLabel and skips every other key. It fails if the label is
 * null or absent. toJson writes the field back under the same name, so a round trip drops any
 * unknown keys that were in the input.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Filter>() {
    /**
     * selectName returns index 0 for vehicleLabel, which is the 0 branch in fromJson; adding or
     * reordering names here changes which branch each key reaches.
     */
    private val options: Options = Options.of("vehicleLabel")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "vehicleLabel")

    override fun fromJson(reader: JsonReader): Filter {
        var vehicleLabel: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated vehicleLabel key overwrites the earlier value. A JSON null throws
                // here and is not treated as absent.
                0 -> vehicleLabel = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vehicleLabel", "vehicleLabel", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached without the key ever matching, as with input {}, the label is still null and
        // missingProperty is thrown.
        return Filter(
            vehicleLabel = vehicleLabel ?: throw Util.missingProperty("vehicleLabel", "vehicleLabel",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Filter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("vehicleLabel")
        stringAdapter.toJson(writer, value_.vehicleLabel)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Filter)"
}
