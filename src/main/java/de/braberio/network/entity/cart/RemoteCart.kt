/*
 * Models a cart: an expiry flag, items keyed by string, the overall price, a reservation, vouchers
 * and ancillary offer data. Every property is declared non-null, so each must be present in the
 * JSON.
 */
package de.braberio.network.entity.cart

import de.braberio.network.entity.ancillaryoffer.RemoteAncillaryOfferData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteCart(
    @Json(name = "is_expired")
    val isExpired: Boolean,

    @Json(name = "items")
    val items: Map<String, RemoteCartItem>,

    @Json(name = "price")
    val price: RemoteCartPrice,

    @Json(name = "reservation")
    val reservation: RemoteCartReservation,

    @Json(name = "vouchers")
    val vouchers: List<RemoteVoucher>,

    @Json(name = "ancillary_offers")
    val ancillaryOfferData: RemoteAncillaryOfferData
)
