/*
 * Maps a seat in the vehicle layout between JSON objects with snake_case keys and
 * RemoteVehicleLayoutSeat. One shared adapter per value type is obtained from Moshi when the class
 * is built. fromJson fills ten nullable locals while reading name/value pairs in any order, then
 * builds the seat only if all ten were present and non-null. toJson writes the same ten keys back,
 * so a seat written by this adapter can be read by it again.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class RemoteVehicleLayoutSeatJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteVehicleLayoutSeat>() {

    // ── Field name lookup table ───────────────────────────────────────────────
    private val options: JsonReader.Options = JsonReader.Options.of(
        "seat_id",
        "booked_from_current_reservation",
        "price",
        "available",
        "category",
        "label",
        "deck",
        "row",
        "column",
        "is_empty_seat"
    )

    // ── One adapter per field type, looked up once at construction ───────────
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "seatId")

    /**
     * Three fields share this one adapter: bookedFromCurrentReservation, available and
     * isEmptySeat. Only the first of them is named in the lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "bookedFromCurrentReservation")

    /**
     * Moshi has no built-in BigDecimal adapter, so the Moshi passed in must have one registered,
     * or this lookup throws while the class is being built.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "price")

    /**
     * Reads both category and label.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "category")

    // ── fromJson ──────────────────────────────────────────────────────────────
    override fun fromJson(reader: JsonReader): RemoteVehicleLayoutSeat {
        // Null here means the key has not been seen yet, which lets the constructor call below
        // tell missing fields apart from present ones.
        var seatId: Int? = null
        var bookedFromCurrentReservation: Boolean? = null
        var price: BigDecimal? = null
        var available: Boolean? = null
        var category: String? = null
        var label: String? = null
        var deck: Int? = null
        var row: Int? = null
        var column: Int? = null
        var isEmptySeat: Boolean? = null

        reader.beginObject()
        // Pairs may arrive in any order. If a key repeats, its last value wins, because each
        // branch simply overwrites its local.
        while (reader.hasNext()) {
            // Index of the matched name in options, or -1 for an unknown name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown field: skip its name and value.
                    reader.skipName()
                    // skipValue steps over a whole nested object or array as well as a single
                    // scalar, so unknown fields of any shape are ignored.
                    reader.skipValue()
                }
                // Each branch number is the position of its key in options: 0 is "seat_id", 9 is
                // "is_empty_seat". Adding or reordering keys there means renumbering these
                // branches to match.
                0 -> {
                    seatId = intAdapter.fromJson(reader)
                    // An explicit JSON null fails here with unexpectedNull. An absent key instead
                    // fails later with missingProperty. For example, {"seat_id": null} throws at
                    // this line, while {} gets through the loop and throws at the seatId argument
                    // below.
                    if (seatId == null) throw Util.unexpectedNull("seatId", "seat_id", reader)
                }
                1 -> {
                    bookedFromCurrentReservation = booleanAdapter.fromJson(reader)
                    if (bookedFromCurrentReservation == null)
                        throw Util.unexpectedNull("bookedFromCurrentReservation", "booked_from_current_reservation", reader)
                }
                2 -> {
                    price = bigDecimalAdapter.fromJson(reader)
                    if (price == null) throw Util.unexpectedNull("price", "price", reader)
                }
                3 -> {
                    available = booleanAdapter.fromJson(reader)
                    if (available == null) throw Util.unexpectedNull("available", "available", reader)
                }
                4 -> {
                    category = stringAdapter.fromJson(reader)
                    if (category == null) throw Util.unexpectedNull("category", "category", reader)
                }
                5 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) throw Util.unexpectedNull("label", "label", reader)
                }
                6 -> {
                    // deck, row and column reuse the adapter that reads seatId.
                    deck = intAdapter.fromJson(reader)
                    if (deck == null) throw Util.unexpectedNull("deck", "deck", reader)
                }
                7 -> {
                    row = intAdapter.fromJson(reader)
                    if (row == null) throw Util.unexpectedNull("row", "row", reader)
                }
                8 -> {
                    column = intAdapter.fromJson(reader)
                    if (column == null) throw Util.unexpectedNull("column", "column", reader)
                }
                9 -> {
                    isEmptySeat = booleanAdapter.fromJson(reader)
                    if (isEmptySeat == null) throw Util.unexpectedNull("isEmptySeat", "is_empty_seat", reader)
                }
            }
        }
        // The missing-field checks that follow run in constructor-argument order. An object
        // lacking both label and row is therefore reported for label only.
        reader.endObject()

        // Every property is required; a missing one throws.
        return RemoteVehicleLayoutSeat(
            seatId = seatId ?: throw Util.missingProperty("seatId", "seat_id", reader),
            bookedFromCurrentReservation = bookedFromCurrentReservation ?: throw Util.missingProperty("bookedFromCurrentReservation", "booked_from_current_reservation", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            available = available ?: throw Util.missingProperty("available", "available", reader),
            category = category ?: throw Util.missingProperty("category", "category", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            deck = deck ?: throw Util.missingProperty("deck", "deck", reader),
            row = row ?: throw Util.missingProperty("row", "row", reader),
            column = column ?: throw Util.missingProperty("column", "column", reader),
            isEmptySeat = isEmptySeat ?: throw Util.missingProperty("isEmptySeat", "is_empty_seat", reader)
        )
    }

    // ── toJson ────────────────────────────────────────────────────────────────
    override fun toJson(writer: JsonWriter, value: RemoteVehicleLayoutSeat?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every field, none skipped, in the same order and with the same keys as options.
        writer.beginObject()
        writer.name("seat_id"); intAdapter.toJson(writer, value.seatId)
        writer.name("booked_from_current_reservation"); booleanAdapter.toJson(writer, value.bookedFromCurrentReservation)
        writer.name("price"); bigDecimalAdapter.toJson(writer, value.price)
        writer.name("available"); booleanAdapter.toJson(writer, value.available)
        writer.name("category"); stringAdapter.toJson(writer, value.category)
        writer.name("label"); stringAdapter.toJson(writer, value.label)
        writer.name("deck"); intAdapter.toJson(writer, value.deck)
        writer.name("row"); intAdapter.toJson(writer, value.row)
        writer.name("column"); intAdapter.toJson(writer, value.column)
        writer.name("is_empty_seat"); booleanAdapter.toJson(writer, value.isEmptySeat)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteVehicleLayoutSeat)"
}
