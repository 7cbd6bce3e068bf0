/*
 * Converts LocalSeatParam to and from a JSON object with two string fields. fromJson accepts the
 * fields in any order, skips unknown keys, and throws on an explicit null or a missing field.
 * toJson writes both fields in a fixed order and rejects a null value.
 */
package de.braberio.cart.data.entity.seatreservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LocalSeatParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalSeatParam>() {
    /**
     * The indices follow this order and must match the when branches: 0 is label, 1 is
     * vehicleLabel.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "vehicleLabel")

    /**
     * One String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "label"
    )

    override fun fromJson(reader: JsonReader): LocalSeatParam {
        var label: String? = null
        var vehicleLabel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                "label", reader)
                1 -> vehicleLabel = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("vehicleLabel", "vehicleLabel", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are only detected here, after the whole object has been read. For example,
        // {"label":"12"} throws for vehicleLabel.
        return LocalSeatParam(label = label ?: throw Util.missingProperty("label", "label",
            reader), vehicleLabel = vehicleLabel ?: throw Util.missingProperty("vehicleLabel",
            "vehicleLabel", reader))
    }

    override fun toJson(writer: JsonWriter, value: LocalSeatParam?) {
        if (value == null) {
            // Null values can only be written by wrapping this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("vehicleLabel")
        stringAdapter.toJson(writer, value.vehicleLabel)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LocalSeatParam").append(')')
    }
}
