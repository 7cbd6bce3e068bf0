/*
 * Converts RemoteAvailability$RemoteAvailabilityAvailableTo to and from JSON objects with Moshi.
 * The constructor fetches one delegate adapter per field type from the given Moshi, and fromJson
 * and toJson pass each field through its delegate. Reading accepts keys in any order and skips
 * unknown ones, but all three known keys must appear with non-null values; writing emits them in a
 * fixed order.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteAvailability_RemoteAvailabilityAvailableToJsonAdapter(moshi: Moshi) : JsonAdapter<`RemoteAvailability$RemoteAvailabilityAvailableTo`>() {
    /**
     * Its index order drives the when below: 0 is availableTo, 1 is type, 2 is available.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("availableTo", "type", "available")

    /**
     * Built as a parameterized List<String> type so the element type is not erased.
     */
    private val availableToAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "availableTo")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val availableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "available")

    override fun fromJson(reader: JsonReader): `RemoteAvailability$RemoteAvailabilityAvailableTo` {
        reader.beginObject()
        var availableTo: List<String>? = null
        var type: String? = null
        var available: Boolean? = null
        while (reader.hasNext()) {
            // selectName gives -1 for any key outside options; that name and its whole value are
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here fails immediately; a repeated key simply overwrites the earlier
                // value.
                0 -> availableTo = availableToAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableTo", "availableTo", reader)
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> available = availableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("available", "available", reader)
            }
        }
        reader.endObject()
        // Keys never seen leave their local null and raise missingProperty; for example
        // {"type":"x","available":true} fails on availableTo.
        return `RemoteAvailability$RemoteAvailabilityAvailableTo`(availableTo ?: throw Util.missingProperty("availableTo", "availableTo", reader), type
                ?: throw Util.missingProperty("type", "type", reader), available ?: throw Util.missingProperty("available", "available", reader))
    }

    /**
     * A null value throws rather than writing JSON null; callers that need null must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: `RemoteAvailability$RemoteAvailabilityAvailableTo`?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("availableTo")
        availableToAdapter.toJson(writer, value.availableTo)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("available")
        availableAdapter.toJson(writer, value.available)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 70) {
        append("GeneratedJsonAdapter(").append("RemoteAvailability.RemoteAvailabilityAvailableTo").append(')')
    }
}
