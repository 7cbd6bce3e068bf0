/*
 * Converts LocalSeatRideParam to and from a JSON object holding a ride string and a nested seat
 * object. The nested object is read and written by the adapter Moshi supplies for LocalSeatParam,
 * so that adapter's rules also apply inside "seat". Unknown keys are skipped. A null or missing
 * ride or seat throws, and toJson writes ride before seat.
 */
package de.braberio.cart.data.entity.seatreservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LocalSeatRideParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalSeatRideParam>() {
    /**
     * Index 0 is ride and index 1 is seat; this order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ride", "seat")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "ride"
    )

    /**
     * Nested seat conversion is delegated here, so a seat object that lacks label or vehicleLabel
     * fails inside this call.
     */
    private val seatAdapter: JsonAdapter<LocalSeatParam> = moshi.adapter(
        LocalSeatParam::class.java,
        emptySet(), "seat"
    )

    override fun fromJson(reader: JsonReader): LocalSeatRideParam {
        var ride: String? = null
        var seat: LocalSeatParam? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ride = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ride",
                    "ride", reader)
                // A JSON null for seat is rejected here, before the missing-field check runs.
                1 -> seat = seatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seat",
                    "seat", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"ride":"r1"} completes the loop, then throws because seat is missing.
        return LocalSeatRideParam(ride = ride ?: throw Util.missingProperty("ride", "ride",
            reader), seat = seat ?: throw Util.missingProperty("seat", "seat", reader))
    }

    override fun toJson(writer: JsonWriter, value: LocalSeatRideParam?) {
        if (value == null) {
            // Null values can only be written by wrapping this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ride")
        stringAdapter.toJson(writer, value.ride)
        writer.name("seat")
        seatAdapter.toJson(writer, value.seat)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LocalSeatRideParam").append(')')
    }
}
