/*
 * Converts a single timetable ride between JSON and RemoteTimetableRide without reflection. Each
 * JSON key maps to a nullable local, and values are checked in two places. A JSON null in a
 * required field throws while the key is being read. A required key that never appears throws only
 * after the whole object has been consumed. Nested values are handled by adapters obtained from
 * the Moshi instance passed to the constructor: the planned time, the deviation and the stop list,
 * whose elements go through RemoteTimetableStop's own adapter.
 */
package de.braberio.network.entity.timetable

import com.squareup.moshi.internal.Util
import de.braberio.network.entity.RemoteDateTime
import de.braberio.network.entity.ride.RemoteDeviation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RemoteTimetableRideJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteTimetableRide>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the numbered
     * branches in fromJson: 0 is ride_uuid and 8 is stops.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ride_uuid",
        "from_stop_uuid",
        "to_stop_uuid",
        "is_cancelled",
        "line_code",
        "direction",
        "planned",
        "deviation",
        "stops"
    )

    /**
     * The same String adapter serves all five String properties, not just rideUuid.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rideUuid")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isCancelled")
    private val remoteDateTimeAdapter: JsonAdapter<RemoteDateTime> = moshi.adapter(RemoteDateTime::class.java, emptySet(), "plannedTime")
    private val remoteDeviationAdapter: JsonAdapter<RemoteDeviation> = moshi.adapter(RemoteDeviation::class.java, emptySet(), "deviation")
    private val stopsAdapter: JsonAdapter<List<RemoteTimetableStop>> = moshi.adapter(Types.newParameterizedType(List::class.java, RemoteTimetableStop::class.java), emptySet(), "stops")

    /**
     * Reads one JSON object. Keys may come in any order, and a repeated key simply overwrites the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): RemoteTimetableRide {
        reader.beginObject()
        var rideUuid: String? = null
        var fromStopUuid: String? = null
        var toStopUuid: String? = null
        var isCancelled: Boolean? = null
        var line: String? = null
        var direction: String? = null
        var plannedTime: RemoteDateTime? = null
        var deviation: RemoteDeviation? = null
        var stops: List<RemoteTimetableStop>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Rejects an explicit JSON null at once. For example, "ride_uuid": null throws
                // unexpectedNull here rather than missingProperty later.
                0 -> rideUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rideUuid", "ride_uuid", reader)
                1 -> fromStopUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromStopUuid", "from_stop_uuid", reader)
                2 -> toStopUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toStopUuid", "to_stop_uuid", reader)
                3 -> isCancelled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCancelled", "is_cancelled", reader)
                4 -> line = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("line", "line_code", reader)
                5 -> direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction", "direction", reader)
                6 -> plannedTime = remoteDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plannedTime", "planned", reader)
                // This is the only field with no null check. An explicit null and an absent key
                // both leave deviation null.
                7 -> deviation = remoteDeviationAdapter.fromJson(reader)
                8 -> stops = stopsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stops", "stops", reader)
                -1 -> {
                    // Unknown keys are skipped, both name and value, so extra server fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This runs only after endObject, so a missing required key is reported after the object
        // has been fully read. For example, an object with no "stops" key throws
        // missingProperty("stops", "stops") here.
        return RemoteTimetableRide(
            rideUuid = rideUuid ?: throw Util.missingProperty("rideUuid", "ride_uuid", reader),
            fromStopUuid = fromStopUuid ?: throw Util.missingProperty("fromStopUuid", "from_stop_uuid", reader),
            toStopUuid = toStopUuid ?: throw Util.missingProperty("toStopUuid", "to_stop_uuid", reader),
            isCancelled = isCancelled ?: throw Util.missingProperty("isCancelled", "is_cancelled", reader),
            line = line ?: throw Util.missingProperty("line", "line_code", reader),
            direction = direction ?: throw Util.missingProperty("direction", "direction", reader),
            plannedTime = plannedTime ?: throw Util.missingProperty("plannedTime", "planned", reader),
            deviation = deviation,
            stops = stops ?: throw Util.missingProperty("stops", "stops", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteTimetableRide?) {
        // This adapter does not accept a null ride itself. Callers needing nulls must use a
        // null-safe wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ride_uuid"); stringAdapter.toJson(writer, value.rideUuid)
        writer.name("from_stop_uuid"); stringAdapter.toJson(writer, value.fromStopUuid)
        writer.name("to_stop_uuid"); stringAdapter.toJson(writer, value.toStopUuid)
        writer.name("is_cancelled"); booleanAdapter.toJson(writer, value.isCancelled)
        writer.name("line_code"); stringAdapter.toJson(writer, value.line)
        writer.name("direction"); stringAdapter.toJson(writer, value.direction)
        writer.name("planned"); remoteDateTimeAdapter.toJson(writer, value.plannedTime)
        // The "deviation" key is always written, even when the value is null, so the output always
        // has all nine keys.
        writer.name("deviation"); remoteDeviationAdapter.toJson(writer, value.deviation)
        writer.name("stops"); stopsAdapter.toJson(writer, value.stops)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteTimetableRide)"
}
