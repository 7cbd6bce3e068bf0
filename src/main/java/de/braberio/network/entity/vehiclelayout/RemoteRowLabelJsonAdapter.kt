/*
 * Reads and writes RemoteRowLabel as a JSON object with dimensions, label and type, matching keys
 * by their position in a prebuilt options table. fromJson collects each field into a nullable
 * local and skips unknown keys. It builds the object only after endObject, so every field must
 * have appeared at least once with a non-null value. toJson writes the three fields in a fixed
 * order.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RemoteRowLabelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteRowLabel>() {
    /**
     * Indices 0, 1 and 2 here drive the when branches below, so reordering the names would shift
     * which branch each key takes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dimensions", "label", "type")

    private val dimensionsAdapter: JsonAdapter<RemoteDimensions> = moshi.adapter(RemoteDimensions::class.java,
            emptySet(), "dimensions")

    // Shared by the "label" and "type" properties.
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "label")

    override fun fromJson(reader: JsonReader): RemoteRowLabel {
        var dimensions: RemoteDimensions? = null
        var label: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once through unexpectedNull, which is distinct
                // from an absent key; an absent key fails after the loop through missingProperty.
                0 -> dimensions = dimensionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dimensions", "dimensions", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the checks, so a missing field is reported only after the whole
        // object has been consumed.
        reader.endObject()
        return RemoteRowLabel(
            dimensions = dimensions ?: throw Util.missingProperty("dimensions", "dimensions", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }
  
    override fun toJson(writer: JsonWriter, value: RemoteRowLabel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dimensions")
        dimensionsAdapter.toJson(writer, value.dimensions)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
  
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("RemoteRowLabel").append(')')
        }
}
