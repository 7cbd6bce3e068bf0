/*
 * Converts RemoteAvailability$RemoteAvailabilityOccupiedByRequester to and from JSON objects with
 * Moshi. Unlike the flat variants, its assignedTo field is a nested object, so the adapter Moshi
 * supplies for AssignedTo reads and writes that object inside this one. fromJson collects three
 * nullable locals across the object, tolerating any key order and unknown keys, then requires all
 * three; toJson writes assignedTo, type and available in that order.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteAvailability_RemoteAvailabilityOccupiedByRequesterJsonAdapter(moshi: Moshi) :
    JsonAdapter<`RemoteAvailability$RemoteAvailabilityOccupiedByRequester`>() {
    private val options: JsonReader.Options = JsonReader.Options.of("assignedTo", "type", "available")

    /**
     * Parsing of the nested object is delegated here, so any error inside it is thrown while this
     * object's loop is still running.
     */
    private val assignedToAdapter: JsonAdapter<`RemoteAvailability$RemoteAvailabilityOccupiedByRequester`.AssignedTo> =
        moshi.adapter(`RemoteAvailability$RemoteAvailabilityOccupiedByRequester`.AssignedTo::class.java, emptySet(), "assignedTo")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val availableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "available")

    override fun fromJson(reader: JsonReader): `RemoteAvailability$RemoteAvailabilityOccupiedByRequester` {
        reader.beginObject()
        var assignedTo: `RemoteAvailability$RemoteAvailabilityOccupiedByRequester`.AssignedTo? = null
        var type: String? = null
        var available: Boolean? = null
        while (reader.hasNext()) {
            // Index -1 marks a key outside options; it is skipped with its value, even when that
            // value is a nested object.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for assignedTo is rejected here, separately from the case where
                // the key is absent.
                0 ->
                    assignedTo = assignedToAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("assignedTo", "assignedTo", reader)
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> available = availableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("available", "available", reader)
            }
        }
        reader.endObject()
        // After endObject, each still-null local means a missing key;
        // {"type":"x","available":false} fails on assignedTo.
        return `RemoteAvailability$RemoteAvailabilityOccupiedByRequester`(assignedTo ?: throw Util.missingProperty("assignedTo",
                "assignedTo", reader), type ?: throw Util.missingProperty("type",
                "type", reader), available ?: throw Util.missingProperty("available", "available", reader))
    }

    /**
     * A null value throws; writing a nullable reference needs this adapter wrapped in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: `RemoteAvailability$RemoteAvailabilityOccupiedByRequester`?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assignedTo")
        assignedToAdapter.toJson(writer, value.assignedTo)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("available")
        availableAdapter.toJson(writer, value.available)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 78) {
        append("GeneratedJsonAdapter(").append("RemoteAvailability.RemoteAvailabilityOccupiedByRequester")
                .append(')')
    }
}
