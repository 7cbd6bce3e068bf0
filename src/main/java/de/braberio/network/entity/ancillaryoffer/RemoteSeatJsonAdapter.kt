/*
 * Maps RemoteSeat to and from a JSON object with four required keys, two Int and two String. It
 * uses one shared adapter per type, taken from the given Moshi. fromJson tolerates any key order
 * and unknown keys, and it rejects both null values and absent keys, while toJson writes the four
 * keys in the order of the options list.
 */
package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi [JsonAdapter] for [RemoteSeat].
 */
internal class RemoteSeatJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteSeat>() {

    /**
     * selectName returns the index of the matching name here, and each when branch in fromJson
     * relies on that index, for example "seat_label" is 3.
     */
    private val options = JsonReader.Options.of(
        "seat_id",
        "trip_leg_index",
        "trip_leg_uid",
        "seat_label",
    )

    /**
     * Shared by seatId and tripLegIndex; the label names only the first.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType,
        emptySet(),
        "seatId",
    )

    /**
     * Serves seatLabel as well, despite being labelled tripLegUid.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "tripLegUid",
    )

    /**
     * 32 is 21 for "GeneratedJsonAdapter(" plus 10 for "RemoteSeat" plus 1 for ")".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("RemoteSeat")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RemoteSeat {
        var seatId: Int? = null
        var tripLegIndex: Int? = null
        var tripLegUid: String? = null
        var seatLabel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for any of these keys fails immediately with unexpectedNull,
                // naming both the Kotlin property and the JSON key.
                0 -> seatId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seatId", "seat_id", reader)
                1 -> tripLegIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tripLegIndex",
                    "trip_leg_index",
                    reader,
                )
                2 -> tripLegUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripLegUid", "trip_leg_uid", reader)
                3 -> seatLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seatLabel", "seat_label", reader)
                -1 -> {
                    // Unknown keys are tolerated: the pending name is consumed first, then its
                    // whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments keep each value on its own parameter even though seatId and tripLegIndex
        // share a type; the first absent key in this order is the one reported.
        return RemoteSeat(
            seatId = seatId ?: throw Util.missingProperty("seatId", "seat_id", reader),
            tripLegIndex = tripLegIndex ?: throw Util.missingProperty("tripLegIndex", "trip_leg_index", reader),
            tripLegUid = tripLegUid ?: throw Util.missingProperty("tripLegUid", "trip_leg_uid", reader),
            seatLabel = seatLabel ?: throw Util.missingProperty("seatLabel", "seat_label", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteSeat?) {
        if (value == null) {
            // Null input is refused; wrap this adapter in nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seat_id")
        intAdapter.toJson(writer, value.seatId)
        writer.name("trip_leg_index")
        intAdapter.toJson(writer, value.tripLegIndex)
        writer.name("trip_leg_uid")
        stringAdapter.toJson(writer, value.tripLegUid)
        writer.name("seat_label")
        stringAdapter.toJson(writer, value.seatLabel)
        writer.endObject()
    }
}
