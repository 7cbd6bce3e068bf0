/*
 * Checks on a cart's ancillary offers: whether any is offered and whether luggage was chosen. A
 * missing offer or item list counts as nothing chosen.
 */
package offers

import cartmodel.AncillaryOffers

fun AncillaryOffers.hasAvailableOffer(): Boolean = seatReservation != null || luggage != null || bulkyLuggage != null

fun AncillaryOffers.hasLuggageSelection(): Boolean = luggageSelectionCount() > 0

fun AncillaryOffers.hasBulkyLuggageSelection(): Boolean = bulkyLuggage?.items.orEmpty().any { it.quantity > 0 }

fun AncillaryOffers.luggageSelectionCount(): Int = luggage?.items.orEmpty().sumOf { it.quantity }
