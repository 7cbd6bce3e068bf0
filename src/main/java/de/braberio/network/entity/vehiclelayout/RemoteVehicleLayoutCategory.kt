package de.braberio.network.entity.vehiclelayout

import yi.p_2
import yi.r_2
import java.math.BigDecimal

@r_2(
  generateAdapter = true
)
/**
 * All four fields are non-null, and the adapter rejects a missing or null value.
 */
data class RemoteVehicleLayoutCategory(
  @p_2(name = "key") val key: String,
  @p_2(name = "name") val name: String,
  @p_2(name = "price") val price: BigDecimal,
  @p_2(name = "image_url") val imageUrl: String
)
