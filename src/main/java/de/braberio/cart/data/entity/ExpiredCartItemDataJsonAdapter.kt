/*
 * Reads and writes ExpiredCartItemData as a JSON object, in the form Moshi generates for
 * @JsonClass types. fromJson collects each of the five keys into a nullable local while it scans
 * the object, then builds the data class only once every local is set. toJson writes the five
 * fields back in a fixed order. The strings share one String adapter and the two counts share one
 * Int adapter.
 */
package de.braberio.cart.data.entity

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExpiredCartItemDataJsonAdapter(moshi: Moshi) : JsonAdapter<ExpiredCartItemData>() {
    /**
     * The indices 0 to 4 that selectName returns follow this order, so the when branches below
     * must match it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "origin",
        "destination",
        "departureDate",
        "passengerCount",
        "reservedSeats"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "origin"
    )

    /**
     * Uses the primitive int type when Kotlin reports one, and falls back to the boxed class
     * otherwise.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType ?: Int::class.java,
        emptySet(),
        "passengerCount"
    )

    /**
     * Expects the reader to be positioned at the start of an object.
     */
    override fun fromJson(reader: JsonReader): ExpiredCartItemData {
        reader.beginObject()
        var origin: String? = null
        var destination: String? = null
        var departureDate: String? = null
        var passengerCount: Int? = null
        var reservedSeats: Int? = null
        while (reader.hasNext()) {
            // A result of -1 means a key outside the five, and both its name and its value are
            // skipped. A key seen twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    origin = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("origin", "origin", reader)
                }
                1 -> {
                    destination = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("destination", "destination", reader)
                }
                2 -> {
                    departureDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("departureDate", "departureDate", reader)
                }
                3 -> {
                    passengerCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("passengerCount", "passengerCount", reader)
                }
                4 -> {
                    reservedSeats = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reservedSeats", "reservedSeats", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent keys fail here with missingProperty, while explicit nulls already failed with
        // unexpectedNull; for example, an object lacking reservedSeats throws after endObject even
        // when the other four values are valid.
        return ExpiredCartItemData(
            origin = origin ?: throw Util.missingProperty("origin", "origin", reader),
            destination = destination ?: throw Util.missingProperty("destination", "destination", reader),
            departureDate = departureDate ?: throw Util.missingProperty("departureDate", "departureDate", reader),
            passengerCount = passengerCount ?: throw Util.missingProperty("passengerCount", "passengerCount", reader),
            reservedSeats = reservedSeats ?: throw Util.missingProperty("reservedSeats", "reservedSeats", reader)
        )
    }

    /**
     * A null value throws rather than being written as JSON null, and the two counts are written
     * as JSON numbers.
     */
    override fun toJson(writer: JsonWriter, value: ExpiredCartItemData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("origin")
        stringAdapter.toJson(writer, value.origin)
        writer.name("destination")
        stringAdapter.toJson(writer, value.destination)
        writer.name("departureDate")
        stringAdapter.toJson(writer, value.departureDate)
        writer.name("passengerCount")
        intAdapter.toJson(writer, value.passengerCount)
        writer.name("reservedSeats")
        intAdapter.toJson(writer, value.reservedSeats)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExpiredCartItemData)"
}
