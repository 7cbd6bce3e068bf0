/*
 * Moshi streaming adapter for RemoteCartSeatReservation. It reads the two ride strings itself and
 * passes the nested seat object to the RemoteCartSeat adapter from the same Moshi instance. Names
 * are matched in any order, unknown ones are skipped, and the result is built only after the
 * closing brace, so absent or null required fields throw. Writing emits legacyRide, ride and seat
 * in that order.
 */
package de.braberio.network.entity.cartv1.seats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteCartSeatReservationJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RemoteCartSeatReservation>() {

    /**
     * Positions 0, 1 and 2 match legacyRide, ride and seat in the when below, and the JSON key is
     * "ride", not "rideUid".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("legacyRide", "ride", "seat")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "legacyRide")

    /**
     * Resolved through Moshi, so the nested seat object is parsed by whatever adapter Moshi
     * returns for RemoteCartSeat.
     */
    private val seatAdapter: JsonAdapter<RemoteCartSeat> =
            moshi.adapter(RemoteCartSeat::class.java, emptySet(), "seat")

    override fun fromJson(reader: JsonReader): RemoteCartSeatReservation {
        var legacyRide: String? = null
        var rideUid: String? = null
        var seat: RemoteCartSeat? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    legacyRide = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legacyRide",
                            "legacyRide", reader)
                }
                1 -> {
                    // Both the Kotlin property name rideUid and the JSON key ride are passed, so
                    // the error names each when this value is null.
                    rideUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rideUid",
                            "ride", reader)
                }
                2 -> {
                    seat = seatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seat", "seat",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"legacyRide":"a","seat":{...}} there is no ride key, so rideUid is still null here
        // and missingProperty throws.
        return RemoteCartSeatReservation(
                legacyRide = legacyRide ?: throw Util.missingProperty("legacyRide", "legacyRide",
                        reader),
                rideUid = rideUid ?: throw Util.missingProperty("rideUid", "ride", reader),
                seat = seat ?: throw Util.missingProperty("seat", "seat", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteCartSeatReservation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("legacyRide")
        stringAdapter.toJson(writer, value_.legacyRide)
        writer.name("ride")
        stringAdapter.toJson(writer, value_.rideUid)
        writer.name("seat")
        seatAdapter.toJson(writer, value_.seat)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteCartSeatReservation)"
}
