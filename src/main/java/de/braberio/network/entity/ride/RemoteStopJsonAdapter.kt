/*
 * Converts RemoteStop to and from JSON via Moshi, delegating the nested station object to the
 * adapter Moshi supplies for RemoteRideStation and the time and platform values to their own
 * adapters. fromJson gathers keys in any order into local variables and builds the stop after
 * endObject; toJson writes all five keys in a fixed order.
 */
package de.braberio.network.entity.ride

import com.squareup.moshi.internal.Util
import de.braberio.network.entity.RemoteDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteStopJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteStop>() {
    /**
     * The index of a name in this list is its branch number in fromJson, e.g. platform is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("departure", "arrival", "platform", "sequence", "station")

    /**
     * Serves both departure and arrival, since both properties share the RemoteDateTime? type.
     */
    private val departureAdapter: JsonAdapter<RemoteDateTime?> = moshi.adapter(RemoteDateTime::class.java, emptySet(), "departure")

    private val platformAdapter: JsonAdapter<RemotePlatform?> = moshi.adapter(RemotePlatform::class.java, emptySet(), "platform")

    private val sequenceAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sequence")

    private val stationAdapter: JsonAdapter<RemoteRideStation> = moshi.adapter(RemoteRideStation::class.java, emptySet(), "station")

    override fun fromJson(reader: JsonReader): RemoteStop {
        var departure: RemoteDateTime? = null
        var arrival: RemoteDateTime? = null
        var platform: RemotePlatform? = null
        var sequence: Int? = null
        var station: RemoteRideStation? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The three optional fields skip the null checks: whatever the adapter returns,
                // null included, is kept, and a missing key also leaves null.
                0 -> departure = departureAdapter.fromJson(reader)
                1 -> arrival = departureAdapter.fromJson(reader)
                2 -> platform = platformAdapter.fromJson(reader)
                // sequence and station must be present and non-null; an explicit null throws
                // unexpectedNull at once, an absent key throws missingProperty after the object
                // closes.
                3 -> sequence = sequenceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sequence", "sequence", reader)
                4 -> station = stationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("station", "station", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemoteStop(
            departure = departure,
            arrival = arrival,
            platform = platform,
            sequence = sequence ?: throw Util.missingProperty("sequence", "sequence", reader),
            station = station ?: throw Util.missingProperty("station", "station", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteStop?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("departure")
        departureAdapter.toJson(writer, value.departure)

        writer.name("arrival")
        departureAdapter.toJson(writer, value.arrival)

        writer.name("platform")
        platformAdapter.toJson(writer, value.platform)

        writer.name("sequence")
        sequenceAdapter.toJson(writer, value.sequence)

        writer.name("station")
        stationAdapter.toJson(writer, value.station)

        writer.endObject()
    }

    /**
     * 32 is the exact length: 21 for the prefix, 10 for RemoteStop, 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("RemoteStop").append(')')
    }
}
