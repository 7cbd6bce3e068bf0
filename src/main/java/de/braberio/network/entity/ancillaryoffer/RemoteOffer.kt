/*
 * Moshi-generated JSON model of one ancillary offer for a trip. It carries a price list, an
 * available count and a selected count, and user_params may be absent or null.
 */
package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RemoteOffer(
  @Json(name = "product_type") val productTypeId: String,
  @Json(name = "reference_id") val referenceId: String,
  @Json(name = "trip_uid") val tripUid: String,
  @Json(name = "headline") val headline: String,
  @Json(name = "price_list") val prices: List<BigDecimal>,
  @Json(name = "max_available_count") val maxAvailableCount: Int,
  @Json(name = "selected_count") val selectedCount: Int,
  @Json(name = "user_params") val userParams: List<RemoteUserParam>?
)
