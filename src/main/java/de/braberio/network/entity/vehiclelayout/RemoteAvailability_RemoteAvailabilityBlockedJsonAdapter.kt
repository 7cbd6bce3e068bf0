/*
 * Converts RemoteAvailability$RemoteAvailabilityBlocked to and from JSON objects with Moshi, in
 * the same shape as the other availability adapters. A single String delegate serves both
 * blockedBy and type, and a boolean delegate serves available. fromJson fills three nullable
 * locals in any key order and builds the object only after endObject; toJson writes blockedBy,
 * type and available in that order.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteAvailability_RemoteAvailabilityBlockedJsonAdapter(moshi: Moshi) : JsonAdapter<`RemoteAvailability$RemoteAvailabilityBlocked`>() {
    private val options: JsonReader.Options = JsonReader.Options.of("blockedBy", "type", "available")

    /**
     * Requested under the blockedBy name but also reused for type, as both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "blockedBy")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "available")

    override fun fromJson(reader: JsonReader): `RemoteAvailability$RemoteAvailabilityBlocked` {
        reader.beginObject()
        var blockedBy: String? = null
        var type: String? = null
        var available: Boolean? = null
        while (reader.hasNext()) {
            // Unknown keys (index -1) are skipped together with their values; matching is by exact
            // key text.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> blockedBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blockedBy", "blockedBy", reader)
                // Same String delegate as blockedBy; a JSON null type fails here with
                // unexpectedNull.
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> available = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("available", "available", reader)
            }
        }
        reader.endObject()
        // Each still-null local means its key was absent; for example, an object with only
        // blockedBy fails on type.
        return `RemoteAvailability$RemoteAvailabilityBlocked`(blockedBy ?: throw Util.missingProperty("blockedBy", "blockedBy", reader), type
                ?: throw Util.missingProperty("type", "type", reader), available ?: throw Util.missingProperty("available", "available", reader))
    }

    override fun toJson(writer: JsonWriter, value: `RemoteAvailability$RemoteAvailabilityBlocked`?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("blockedBy")
        stringAdapter.toJson(writer, value.blockedBy)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("available")
        booleanAdapter.toJson(writer, value.available)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 66) {
        append("GeneratedJsonAdapter(").append("RemoteAvailability.RemoteAvailabilityBlocked").append(')')
    }
}
