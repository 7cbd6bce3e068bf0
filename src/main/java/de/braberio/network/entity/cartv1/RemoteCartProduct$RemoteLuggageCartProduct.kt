package de.braberio.network.entity.cartv1

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import go.RemoteCartProduct

/**
 * Ties a luggage item to a ticket through ticketId. All four strings are required, and a missing
 * or null one fails the read.
 */
@JsonClass(generateAdapter = true)
data class `RemoteCartProduct$RemoteLuggageCartProduct`(
    @Json(name = "id")
    val id: String,
    @Json(name = "ticketId")
    val ticketId: String,
    @Json(name = "luggageType")
    val luggageType: String,
    @Json(name = "type")
    val type: String
): RemoteCartProduct {
  // Reports only the product's own name, without the family prefix of the class name.
  override fun toString(): String =
      "RemoteLuggageCartProduct(id=$id, ticketId=$ticketId, luggageType=$luggageType, type=$type)"
}
