/*
 * Converts RideLiveResponse to and from JSON with Moshi, mapping snake_case keys such as ride_uuid
 * onto camelCase properties. fromJson reads keys in any order into local variables, rejecting
 * explicit nulls immediately and missing keys only after endObject, then builds the response;
 * toJson writes the five keys in a fixed order, handing the stops list to a List adapter built for
 * RemoteLiveStop.
 */
package de.braberio.network.entity.ride

import com.squareup.moshi.internal.Util
import b10.RideStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RideLiveResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RideLiveResponse>() {
    /**
     * These JSON names, not the property names, are what selectName matches; their positions 0 to
     * 4 are the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ride_uuid", "from_stop_uuid", "to_stop_uuid", "status", "stops")

    /**
     * One String adapter serves all three uuid fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rideUuid")

    private val statusAdapter: JsonAdapter<RideStatus> = moshi.adapter(RideStatus::class.java, emptySet(), "status")

    /**
     * Types.newParameterizedType builds List<RemoteLiveStop> as a runtime type, so Moshi can find
     * an adapter for the element type and not just a raw List.
     */
    private val stopsAdapter: JsonAdapter<List<RemoteLiveStop>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RemoteLiveStop::class.java),
        emptySet(),
        "stops",
    )

    override fun fromJson(reader: JsonReader): RideLiveResponse {
        var rideUuid: String? = null
        var fromStopUuid: String? = null
        var toStopUuid: String? = null
        var status: RideStatus? = null
        var stops: List<RemoteLiveStop>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both forms, e.g. rideUuid with ride_uuid, so a failure can be traced
                // to both the Kotlin property and the JSON key.
                0 -> rideUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "rideUuid", "ride_uuid", reader
                )
                1 -> fromStopUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "fromStopUuid", "from_stop_uuid", reader
                )
                2 -> toStopUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "toStopUuid", "to_stop_uuid", reader
                )
                3 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                4 -> stops = stopsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stops", "stops", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RideLiveResponse(
            rideUuid = rideUuid ?: throw Util.missingProperty("rideUuid", "ride_uuid", reader),
            fromStopUuid = fromStopUuid ?: throw Util.missingProperty("fromStopUuid", "from_stop_uuid", reader),
            toStopUuid = toStopUuid ?: throw Util.missingProperty("toStopUuid", "to_stop_uuid", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            stops = stops ?: throw Util.missingProperty("stops", "stops", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: RideLiveResponse?) {
        // A top-level null is rejected; only a nullSafe wrapper makes this adapter accept it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ride_uuid")
        stringAdapter.toJson(writer, value.rideUuid)

        writer.name("from_stop_uuid")
        stringAdapter.toJson(writer, value.fromStopUuid)

        writer.name("to_stop_uuid")
        stringAdapter.toJson(writer, value.toStopUuid)

        writer.name("status")
        statusAdapter.toJson(writer, value.status)

        writer.name("stops")
        stopsAdapter.toJson(writer, value.stops)

        writer.endObject()
    }

    /**
     * 38 is the exact length: 21 for the prefix, 16 for RideLiveResponse, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RideLiveResponse").append(')')
    }
}
