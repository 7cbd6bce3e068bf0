/*
 * Describes a seat reservation cart product that is tied to a ticket and holds a list of reserved
 * seats. It is one of the RemoteCartProduct implementations.
 */
package de.braberio.network.entity.cartv1

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.braberio.network.entity.cartv1.seats.RemoteCartSeatReservation
import go.RemoteCartProduct

/**
 * As a data class, its equals and hashCode cover all five properties, and seats is compared
 * element by element.
 */
@JsonClass(generateAdapter = true)
data class `RemoteCartProduct$RemoteSeatReservationCartProduct`(
    @Json(name = "id")
    val id: String,
    @Json(name = "seats")
    val seats: List<RemoteCartSeatReservation>,
    @Json(name = "seatReservationType")
    val seatReservationType: String,
    @Json(name = "ticketId")
    val ticketId: String,
    @Json(name = "type")
    val type: String
): RemoteCartProduct {
  // Reports only the product's own name, without the family prefix of the class name.
  override fun toString(): String =
      "RemoteSeatReservationCartProduct(id=$id, seats=$seats, seatReservationType=$seatReservationType, ticketId=$ticketId, type=$type)"
}
