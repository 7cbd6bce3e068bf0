package de.braberio.network.entity.vehiclelayout

import yi.p_2
import yi.r_2

@r_2(
  generateAdapter = true
)
/**
 * Only type is required. Every other field is nullable.
 */
data class RemoteVehicleLayoutData(
  @p_2(name = "type") val type: String,
  @p_2(name = "index") val index: String?,
  @p_2(name = "id") val id: String?,
  @p_2(name = "category") val category: String?,
  @p_2(name = "image_url") val imageUrl: String?,
  @p_2(name = "selected_image_url") val selectedImageUrl: String?,
  @p_2(name = "taken_image_url") val takenImageUrl: String?
)
