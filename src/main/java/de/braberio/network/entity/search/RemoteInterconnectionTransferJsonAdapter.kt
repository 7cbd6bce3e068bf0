/*
 * Turns a JSON object with "arrival", "departure", "duration" and "station_name" into a
 * RemoteInterconnectionTransfer and back. The value adapters come from Moshi when this adapter is
 * built. The RemoteDateTime adapter handles both arrival and departure, since they share a type.
 * fromJson collects the four values in any key order into nullable locals and rejects a null as
 * soon as it is read. After the object closes, it rejects any value that never appeared. toJson
 * writes the keys in the order arrival, departure, duration, station name.
 */
package de.braberio.network.entity.search

import de.braberio.network.entity.RemoteDateTime
import de.braberio.network.entity.RemoteDuration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteInterconnectionTransferJsonAdapter(moshi: Moshi) :
    JsonAdapter<RemoteInterconnectionTransfer>() {

    /**
     * Positions 0 to 3 here are what selectName returns and what the when branches are keyed on.
     * Reordering this list without also changing the branches would put values into the wrong
     * fields.
     */
    private val transferOptions: JsonReader.Options =
        JsonReader.Options.of("arrival", "departure", "duration", "station_name")

    private val arrivalAdapter: JsonAdapter<RemoteDateTime> =
        moshi.adapter(RemoteDateTime::class.java, emptySet(), "arrival")

    private val durationAdapter: JsonAdapter<RemoteDuration> =
        moshi.adapter(RemoteDuration::class.java, emptySet(), "duration")

    private val stationNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "stationName")

    override fun fromJson(reader: JsonReader): RemoteInterconnectionTransfer {
        var arrival: RemoteDateTime? = null
        var departure: RemoteDateTime? = null
        var duration: RemoteDuration? = null
        var stationName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the key against the prebuilt options instead of reading it as a
            // string. A result of -1 means the key is not listed, so its name and whole value,
            // nested content included, are skipped.
            when (reader.selectName(transferOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    arrival = arrivalAdapter.fromJson(reader)
                    if (arrival == null) {
                        throw Util.unexpectedNull("arrival", "arrival", reader)
                    }
                }

                1 -> {
                    departure = arrivalAdapter.fromJson(reader)
                    if (departure == null) {
                        throw Util.unexpectedNull("departure", "departure", reader)
                    }
                }

                2 -> {
                    duration = durationAdapter.fromJson(reader)
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader)
                    }
                }

                3 -> {
                    stationName = stationNameAdapter.fromJson(reader)
                    if (stationName == null) {
                        throw Util.unexpectedNull("stationName", "station_name", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These checks run in declaration order, so an object missing both arrival and duration
        // reports only arrival.
        if (arrival == null) {
            throw Util.missingProperty("arrival", "arrival", reader)
        }
        if (departure == null) {
            throw Util.missingProperty("departure", "departure", reader)
        }
        if (duration == null) {
            throw Util.missingProperty("duration", "duration", reader)
        }
        if (stationName == null) {
            throw Util.missingProperty("stationName", "station_name", reader)
        }
        return RemoteInterconnectionTransfer(
            arrival = arrival,
            departure = departure,
            duration = duration,
            stationName = stationName
        )
    }

    /**
     * The parameter is nullable, but a null value throws. Callers that need to write null go
     * through nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: RemoteInterconnectionTransfer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("arrival")
        arrivalAdapter.toJson(writer, value.arrival)
        writer.name("departure")
        arrivalAdapter.toJson(writer, value.departure)
        writer.name("duration")
        durationAdapter.toJson(writer, value.duration)
        writer.name("station_name")
        stationNameAdapter.toJson(writer, value.stationName)
        writer.endObject()
    }

    /**
     * 21 + 29 + 1 = 51, the exact length of the built string.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("RemoteInterconnectionTransfer")
        append(')')
    }
}
