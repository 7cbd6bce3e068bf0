package de.braberio.network.entity.cartv1

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.braberio.network.entity.cartv1.ticket.RemoteCartTrip
import go.RemoteCartProduct

/**
 * Holds the trip as a nested RemoteCartTrip object. Every field is required, so a missing or null
 * trip fails the read.
 */
@JsonClass(generateAdapter = true)
data class `RemoteCartProduct$RemoteTicketCartProduct`(
    @Json(name = "id")
    val id: String,
    @Json(name = "passengerType")
    val passengerType: String,
    @Json(name = "trip")
    val trip: RemoteCartTrip,
    @Json(name = "type")
    val type: String
): RemoteCartProduct {
  // Reports only the product's own name, without the family prefix of the class name.
  override fun toString(): String =
      "RemoteTicketCartProduct(id=$id, passengerType=$passengerType, trip=$trip, type=$type)"
}
