/*
 * Converts Sort to and from a JSON object with Moshi, using one String adapter for both fields.
 * fromJson collects the two values by key, skips unknown keys, and fails on a null value or a
 * missing key; toJson always writes both keys in the same order.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON support for [Sort]
 */
internal class SortJsonAdapter(moshi: Moshi) : JsonAdapter<Sort>() {

    /**
     * Index 0 is sequence and index 1 is vehicleAvailableCapacity, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sequence",
        "vehicleAvailableCapacity"
    )

    /**
     * One adapter is shared by both fields because both are non-null Strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sequence")

    override fun fromJson(reader: JsonReader): Sort {
        var sequence: String? = null
        var vehicleAvailableCapacity: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here immediately; a duplicate key simply overwrites the
                // earlier value.
                0 -> sequence = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sequence", "sequence", reader)
                1 -> vehicleAvailableCapacity = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("vehicleAvailableCapacity", "vehicleAvailableCapacity",
                                reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are detected only here, after the whole object has been read; for example,
        // {"sequence":"1"} fails on vehicleAvailableCapacity.
        return Sort(
            sequence = sequence ?: throw Util.missingProperty("sequence", "sequence", reader),
            vehicleAvailableCapacity = vehicleAvailableCapacity ?: throw
            Util.missingProperty("vehicleAvailableCapacity", "vehicleAvailableCapacity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Sort?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sequence")
        stringAdapter.toJson(writer, value_.sequence)
        writer.name("vehicleAvailableCapacity")
        stringAdapter.toJson(writer, value_.vehicleAvailableCapacity)
        writer.endObject()
    }
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Sort" + ")"
    }
}
