/*
 * Moshi streaming adapter for SeatReservationParams, which sits between the outer reservations
 * list and the per-seat SeatParams. It reads "seats" through a list adapter and "ticket" through a
 * String adapter, and it ignores unknown names. The object is built only once both keys have been
 * seen with non-null values. Writing outputs seats before ticket.
 */
package de.braberio.network.entity.cartv1.seats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SeatReservationParamsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SeatReservationParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of("seats", "ticket")

    /**
     * The parameterized List<SeatParams> type lets Moshi supply a list adapter that uses the
     * SeatParams adapter for each element, and an empty array passes as an empty list.
     */
    private val seatsAdapter: JsonAdapter<List<SeatParams>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SeatParams::class.java),
                    emptySet(), "seats")

    private val ticketAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "ticket")

    override fun fromJson(reader: JsonReader): SeatReservationParams {
        var seats: List<SeatParams>? = null
        var ticket: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null in place of the array throws here, while null elements inside the
                    // array are handled by the list adapter.
                    seats = seatsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seats",
                            "seats", reader)
                }
                1 -> {
                    ticket = ticketAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticket",
                            "ticket", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // ticket is checked after seats, so an object missing both keys reports seats first.
        return SeatReservationParams(
                seats = seats ?: throw Util.missingProperty("seats", "seats", reader),
                ticket = ticket ?: throw Util.missingProperty("ticket", "ticket", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SeatReservationParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seats")
        seatsAdapter.toJson(writer, value_.seats)
        writer.name("ticket")
        ticketAdapter.toJson(writer, value_.ticket)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SeatReservationParams)"
}
