/*
 * Converts LocalSeatReservationParam to and from a JSON object with the keys id, seats and
 * ticketId. fromJson reads keys in any order and skips unknown ones, and it fails if any of the
 * three is null or absent. toJson always writes id, seats and ticketId in that order. Nested seat
 * entries are handled by the list adapter, which delegates each element to the adapter Moshi
 * provides for LocalSeatRideParam.
 */
package de.braberio.cart.data.entity.seatreservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class LocalSeatReservationParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalSeatReservationParam>() {
    /**
     * Indices 0, 1 and 2 map to id, seats and ticketId in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "seats", "ticketId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    /**
     * The parameterized list type makes Moshi build a list adapter that converts every element. An
     * empty array gives an empty list and is accepted; only null is rejected.
     */
    private val seatsAdapter: JsonAdapter<List<LocalSeatRideParam>> = moshi.adapter(Types.newParameterizedType(
            MutableList::class.java, LocalSeatRideParam::class.java), emptySet(), "seats")

    override fun fromJson(reader: JsonReader): LocalSeatReservationParam {
        var id: String? = null
        var seats: List<LocalSeatRideParam>? = null
        var ticketId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The shared String adapter serves both id and ticketId.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> seats = seatsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seats",
                    "seats", reader)
                2 -> ticketId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketId",
                    "ticketId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"a","seats":[]} passes the loop but throws here because ticketId is
        // missing.
        return LocalSeatReservationParam(id = id ?: throw Util.missingProperty("id", "id",
            reader), seats = seats ?: throw Util.missingProperty("seats", "seats", reader), ticketId
        = ticketId ?: throw Util.missingProperty("ticketId", "ticketId", reader))
    }

    override fun toJson(writer: JsonWriter, value: LocalSeatReservationParam?) {
        if (value == null) {
            // Null values can only be written by wrapping this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("seats")
        seatsAdapter.toJson(writer, value.seats)
        writer.name("ticketId")
        stringAdapter.toJson(writer, value.ticketId)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("LocalSeatReservationParam").append(')')
    }
}
