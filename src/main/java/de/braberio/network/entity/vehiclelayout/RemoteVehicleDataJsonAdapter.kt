/*
 * Streams RemoteVehicleData to and from a JSON object with a single required label string. The
 * string adapter is obtained from Moshi once per adapter instance. Other keys in the input are
 * skipped and dropped, so a round trip writes only label.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RemoteVehicleDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteVehicleData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "label")

    override fun fromJson(reader: JsonReader): RemoteVehicleData {
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"label":null} fails here, while {} gets through the loop and then
                // fails at missingProperty.
                0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the label key appears twice, the last value read is the one kept.
        return RemoteVehicleData(
            label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }
  
    override fun toJson(writer: JsonWriter, value: RemoteVehicleData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.endObject()
    }
  
    /**
     * Capacity 39 exactly fits the 21-character prefix, the 17-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("RemoteVehicleData").append(')')
        }
}
