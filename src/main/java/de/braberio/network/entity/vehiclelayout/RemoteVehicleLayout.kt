/*
 * One vehicle layout: an optional deck plus two required string-keyed maps, one to integer lists
 * and one to RemoteVehicleLayoutData.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
data class RemoteVehicleLayout(
  @Json(name = "deck") val deck: RemoteVehicleLayoutDeck?,
  @Json(name = "map") val `map`: Map<String, List<Int>>,
  @Json(name = "data") val data: Map<String, RemoteVehicleLayoutData>
)
