/*
 * Sends one analytics event for each kind of extra the cart holds: added luggage, bulky luggage or
 * reserved seats, each at most once per call.
 */
package extras

import cartmodel.Cart
import offers.hasBulkyLuggageSelection
import offers.hasLuggageSelection
import tracking.Analytics
import tracking.TrackingEvent

/** Tracks the extras a cart arrives with. */
class ExtrasTracker(private val analytics: Analytics) {
    fun trackAddedServices(cart: Cart) {
        val offers = cart.ancillaryOffers
        if (offers.hasLuggageSelection()) analytics.track(TrackingEvent("checkout_added_luggage"))
        if (offers.hasBulkyLuggageSelection()) analytics.track(TrackingEvent("checkout_added_bulky_luggage"))
        // A missing seat offer counts as no items. Any item with a quantity above zero is enough,
        // so two booked seats still send a single event.
        if (offers.seatReservation?.items.orEmpty().any { it.quantity > 0 }) analytics.track(TrackingEvent("checkout_added_seats"))
    }
}
