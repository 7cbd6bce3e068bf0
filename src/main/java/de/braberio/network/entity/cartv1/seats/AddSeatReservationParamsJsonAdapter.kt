/*
 * Converts AddSeatReservationParams to and from JSON with Moshi's streaming reader and writer, and
 * hands the list and each of its elements to a list adapter obtained from Moshi. Reading walks the
 * object's names once, keeps the last value seen for "reservations", and skips unknown names. The
 * object is built only after endObject, so a missing key throws instead of defaulting.
 */
package de.braberio.network.entity.cartv1.seats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class AddSeatReservationParamsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AddSeatReservationParams>() {

    /**
     * selectName returns 0 for "reservations" and -1 for any other name, which drives the when
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reservations")

    /**
     * Built once per adapter for List<SeatReservationParams>, so each element goes through the
     * adapter this Moshi instance returns for SeatReservationParams.
     */
    private val reservationsAdapter: JsonAdapter<List<SeatReservationParams>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SeatReservationParams::class.java),
                    emptySet(), "reservations")

    override fun fromJson(reader: JsonReader): AddSeatReservationParams {
        var reservations: List<SeatReservationParams>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once rather than counting as absent, while an
                    // empty array is accepted and gives an empty list.
                    reservations = reservationsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("reservations", "reservations",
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
        // Checked after the closing brace, so an input of {} reaches this point with reservations
        // still null and throws a missing-property error.
        return AddSeatReservationParams(
                reservations = reservations ?: throw Util.missingProperty("reservations",
                        "reservations",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddSeatReservationParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservations")
        reservationsAdapter.toJson(writer, value_.reservations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddSeatReservationParams)"
}
