/*
 * Groups optional metadata with three optional offers (additional luggage, bulky luggage, seat
 * reservation) read from one JSON object; any may be absent.
 */
package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteAncillaryOfferData(
	@Json(name = "meta")
	val metadata: RemoteAncillaryMetadata?,
	@Json(name = "luggage_additional")
	val additionalLuggage: RemoteAncillaryOffer?,
	@Json(name = "luggage_bulky")
	val bulkyLuggage: RemoteAncillaryOffer?,
	@Json(name = "seat_reservation")
	val seatReservation: RemoteAncillaryOffer?
)
