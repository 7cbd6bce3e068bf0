/*
 * One entry of RemoteVehicleLayout's data map; only type must be present and non-null, while
 * index, id, category and the three image URLs may be null.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
data class RemoteVehicleLayoutData(
  @Json(name = "type") val type: String,
  @Json(name = "index") val index: String?,
  @Json(name = "id") val id: String?,
  @Json(name = "category") val category: String?,
  @Json(name = "image_url") val imageUrl: String?,
  @Json(name = "selected_image_url") val selectedImageUrl: String?,
  @Json(name = "taken_image_url") val takenImageUrl: String?
)
