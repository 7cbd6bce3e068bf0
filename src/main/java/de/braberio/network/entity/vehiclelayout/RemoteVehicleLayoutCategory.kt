/*
 * A layout category read from JSON; all four fields are non-null, and price is a BigDecimal so
 * decimal amounts stay exact.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(
  generateAdapter = true
)
data class RemoteVehicleLayoutCategory(
  @Json(name = "key") val key: String,
  @Json(name = "name") val name: String,
  @Json(name = "price") val price: BigDecimal,
  @Json(name = "image_url") val imageUrl: String
)
