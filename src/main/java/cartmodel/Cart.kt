package cartmodel

import de.braberio.network.entity.ancillaryoffer.RemoteAncillaryOffer
import de.braberio.network.entity.cart.RemoteCart
import de.braberio.network.entity.cart.RemoteCartItem
import de.braberio.network.entity.cart.RemoteCartReservation
import de.braberio.network.entity.cart.RemoteVoucher
import freeluggage.FreeLuggage
import java.math.BigDecimal

/** The cart as the checkout shows it: the backend's cart with its offers read per kind. */
class Cart(
    val reservation: RemoteCartReservation,
    val price: CartPrice,
    val items: List<RemoteCartItem>,
    val vouchers: List<RemoteVoucher>,
    val ancillaryOffers: AncillaryOffers,
) {
    companion object {
        fun from(cart: RemoteCart) = Cart(
            cart.reservation,
            CartPrice(cart.price.total, cart.price.donation, cart.price.withDonation),
            cart.items.values.toList(),
            cart.vouchers,
            AncillaryOffers(
                cart.ancillaryOfferData.seatReservation?.let(::Offer),
                null,
                cart.ancillaryOfferData.additionalLuggage?.let(::Offer),
                cart.ancillaryOfferData.bulkyLuggage?.let(::Offer),
            ),
        )
    }
}

/** The cart's total and donation; a donation the traveller chose is shown as an addition. */
class CartPrice(val total: BigDecimal, val donation: BigDecimal, val showPlusSign: Boolean)

class AncillaryOffers(
    val seatReservation: Offer?,
    val freeLuggage: FreeLuggage?,
    val luggage: Offer?,
    val bulkyLuggage: Offer?,
)

/** An ancillary offer: its items are the offers per trip, each with the count chosen. */
class Offer(val name: String, val startingFromPrice: BigDecimal?, val items: List<OfferItem>?) {
    constructor(offer: RemoteAncillaryOffer) : this(
        offer.title,
        offer.luggageStartingFromPrice,
        offer.offers.map { item -> OfferItem(item.selectedCount, item.prices, List(if (item.productTypeId == "seat") item.selectedCount else 0) { Segment(listOf(item.referenceId)) }) },
    )
}

/** The count chosen of one offer, its price per unit in order (the n-th unit costs prices[n]) and the seats chosen per segment. */
class OfferItem(val quantity: Int, val prices: List<BigDecimal>, val segments: List<Segment>)

class Segment(val seats: List<String>)
