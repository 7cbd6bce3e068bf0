/*
 * Reads and writes RemoteRequestSeat as a three-key JSON object, using a String adapter and two
 * Int adapters that differ in nullability, all taken once from the given Moshi. fromJson accepts
 * the keys in any order and checks the required ones only after the object ends, while toJson
 * writes all three in a fixed order.
 */
package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi [JsonAdapter] for [RemoteRequestSeat].
 */
internal class RemoteRequestSeatJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteRequestSeat>() {

    private val options = JsonReader.Options.of(
        "seat_id",
        "trip_leg_index",
        "trip_leg_uid",
    )

    /**
     * Built on the boxed Integer type, so a JSON null for seat_id can come back as null instead of
     * failing.
     */
    private val nullableIntAdapter = moshi.adapter<Int>(
        Int::class.javaObjectType,
        emptySet(),
        "seatId",
    )

    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType,
        emptySet(),
        "tripLegIndex",
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "tripLegUid",
    )

    /**
     * 39 is 21 for "GeneratedJsonAdapter(" plus 17 for "RemoteRequestSeat" plus 1 for ")".
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("RemoteRequestSeat")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RemoteRequestSeat {
        var seatId: Int? = null
        var tripLegIndex: Int? = null
        var tripLegUid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // seat_id is optional: an absent key and a null value both leave seatId null with
                // no error, unlike the two keys below.
                0 -> seatId = nullableIntAdapter.fromJson(reader)
                1 -> tripLegIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripLegIndex", "trip_leg_index", reader)
                2 -> tripLegUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripLegUid", "trip_leg_uid", reader)
                -1 -> {
                    // The unmatched name is still pending after selectName, so it is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"trip_leg_index": 0} fails with missingProperty for tripLegUid, while
        // seatId simply stays null.
        return RemoteRequestSeat(
            seatId,
            tripLegIndex ?: throw Util.missingProperty("tripLegIndex", "trip_leg_index", reader),
            tripLegUid ?: throw Util.missingProperty("tripLegUid", "trip_leg_uid", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteRequestSeat?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seat_id")
        // A null seatId is handed to the nullable adapter; whether seat_id then appears follows
        // the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.seatId)
        writer.name("trip_leg_index")
        intAdapter.toJson(writer, value.tripLegIndex)
        writer.name("trip_leg_uid")
        stringAdapter.toJson(writer, value.tripLegUid)
        writer.endObject()
    }
}
