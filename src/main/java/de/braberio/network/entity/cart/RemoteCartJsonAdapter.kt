/*
 * Turns the top-level cart JSON into a RemoteCart and back. The constructor fetches one nested
 * adapter per field from Moshi. fromJson stores each recognised key's value in a local, skips
 * unknown keys, and checks only after the closing brace that all six were present. The cart items
 * arrive as an object keyed by string, and each value is read by whatever adapter Moshi supplies
 * for RemoteCartItem. Writing emits all six keys in a fixed order.
 */
package de.braberio.network.entity.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.braberio.network.entity.ancillaryoffer.RemoteAncillaryOfferData

/**
 * [JsonAdapter] for [RemoteCart] for reflection free JSON serialization/deserialization.
 */
public class RemoteCartJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteCart>() {
    /**
     * Index order matters: selectName returns 0 for "is_expired" through 5 for "ancillary_offers",
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_expired",
        "items",
        "price",
        "reservation",
        "vouchers",
        "ancillary_offers",
    )

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isExpired")
    /**
     * The items object becomes a map from its string keys to cart items; {"a":{…},"b":{…}} gives
     * two entries keyed "a" and "b", and an empty object gives an empty map, which is accepted.
     */
    private val itemsAdapter = moshi.adapter<Map<String, RemoteCartItem>>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            RemoteCartItem::class.java,
        ),
        emptySet(),
        "items",
    )

    private val priceAdapter = moshi.adapter<RemoteCartPrice>(RemoteCartPrice::class.java, emptySet(), "price")
    private val reservationAdapter = moshi.adapter<RemoteCartReservation?>(
        RemoteCartReservation::class.java,
        emptySet(),
        "reservation",
    )

    private val vouchersAdapter = moshi.adapter<List<RemoteVoucher>>(
        Types.newParameterizedType(List::class.java, RemoteVoucher::class.java),
        emptySet(),
        "vouchers",
    )

    /**
     * Backs the ancillaryOfferData property, whose JSON key is "ancillary_offers" in both
     * directions.
     */
    private val ancillaryOfferDataAdapter = moshi.adapter<RemoteAncillaryOfferData>(
        RemoteAncillaryOfferData::class.java,
        emptySet(),
        "ancillaryOfferData",
    )

    public override fun fromJson(reader: JsonReader): RemoteCart {
        var isExpired: Boolean? = null
        var items: Map<String, RemoteCartItem>? = null
        var price: RemoteCartPrice? = null
        var reservation: RemoteCartReservation? = null
        var vouchers: List<RemoteVoucher>? = null
        var ancillaryOfferData: RemoteAncillaryOfferData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    isExpired = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isExpired", "is_expired", reader)
                1 -> items =
                    itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                2 ->
                    price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                // A null or missing "reservation" is rejected here and in the final checks, so
                // every cart this returns carries one.
                3 ->
                    reservation =
                        reservationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "reservation",
                            "reservation",
                            reader,
                        )
                // An empty vouchers array passes; only null or absence fails.
                4 ->
                    vouchers =
                        vouchersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "vouchers",
                            "vouchers",
                            reader,
                        )
                5 -> ancillaryOfferData =
                    ancillaryOfferDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ancillaryOfferData",
                        "ancillary_offers",
                        reader,
                    )
                -1 -> { // Unknown name, skip it.
                    // Consumes the unknown key and its whole value, nested content included, so
                    // the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so when several keys are missing the error names the
        // first, e.g. is_expired before items.
        return RemoteCart(
            isExpired = isExpired ?: throw Util.missingProperty("isExpired", "is_expired", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            reservation = reservation ?: throw Util.missingProperty("reservation", "reservation", reader),
            vouchers = vouchers ?: throw Util.missingProperty("vouchers", "vouchers", reader),
            ancillaryOfferData = ancillaryOfferData
                ?: throw Util.missingProperty("ancillaryOfferData", "ancillary_offers", reader),
        )
    }

    /**
     * Null carts are refused; wrapping this adapter with nullSafe() is needed to write JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: RemoteCart?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_expired")
        booleanAdapter.toJson(writer, value_.isExpired)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.name("reservation")
        reservationAdapter.toJson(writer, value_.reservation)
        writer.name("vouchers")
        vouchersAdapter.toJson(writer, value_.vouchers)
        writer.name("ancillary_offers")
        ancillaryOfferDataAdapter.toJson(writer, value_.ancillaryOfferData)
        writer.endObject()
    }

    /**
     * 32 = 21 for "GeneratedJsonAdapter(" + 10 for "RemoteCart" + 1 for ")".
     */
    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("RemoteCart").append(')')
    }
}
