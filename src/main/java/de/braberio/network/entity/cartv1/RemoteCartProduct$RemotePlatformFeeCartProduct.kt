package de.braberio.network.entity.cartv1

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import go.RemoteCartProduct

/**
 * Carries no id or ticketId. A fee entry needs only platformFeeType and type, and both are
 * required.
 */
@JsonClass(generateAdapter = true)
data class `RemoteCartProduct$RemotePlatformFeeCartProduct`(
    @Json(name = "platformFeeType")
    val platformFeeType: String,
    @Json(name = "type")
    val type: String
): RemoteCartProduct {
  // Reports only the product's own name, without the family prefix of the class name.
  override fun toString(): String =
      "RemotePlatformFeeCartProduct(platformFeeType=$platformFeeType, type=$type)"
}
