/*
 * Moshi streaming adapter that turns a JSON object into SeatParams and back, using one String
 * adapter for all three fields. fromJson fills nullable locals as names arrive in any order and
 * skips unknown names. It fails at once on an explicit null, or after the object closes on an
 * absent key. toJson writes seatLabel, vehicleLabel and ride in that fixed order.
 */
package de.braberio.network.entity.cartv1.seats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SeatParamsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SeatParams>() {

    /**
     * selectName yields 0, 1 or 2 for these names and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seatLabel", "vehicleLabel", "ride")

    /**
     * One adapter serves all three fields, since each is a non-null string.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "seatLabel")

    override fun fromJson(reader: JsonReader): SeatParams {
        var seatLabel: String? = null
        var vehicleLabel: String? = null
        var rideUid: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    seatLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seatLabel",
                            "seatLabel", reader)
                }
                1 -> {
                    vehicleLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleLabel",
                            "vehicleLabel", reader)
                }
                2 -> {
                    // The Kotlin property is rideUid but the JSON key is "ride", and both names
                    // are passed so the error can show each.
                    rideUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rideUid",
                            "ride", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read wins, and a missing key throws here, so
        // {"seatLabel":"1","ride":"r"} fails on vehicleLabel.
        return SeatParams(
                seatLabel = seatLabel ?: throw Util.missingProperty("seatLabel", "seatLabel",
                        reader),
                vehicleLabel = vehicleLabel ?: throw Util.missingProperty("vehicleLabel", "vehicleLabel", reader),
                rideUid = rideUid ?: throw Util.missingProperty("rideUid", "ride", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SeatParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under their JSON names, so rideUid goes out as "ride".
        writer.beginObject()
        writer.name("seatLabel")
        stringAdapter.toJson(writer, value_.seatLabel)
        writer.name("vehicleLabel")
        stringAdapter.toJson(writer, value_.vehicleLabel)
        writer.name("ride")
        stringAdapter.toJson(writer, value_.rideUid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SeatParams)"
}
