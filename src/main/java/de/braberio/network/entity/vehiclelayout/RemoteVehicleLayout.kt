package de.braberio.network.entity.vehiclelayout

import yi.p_2
import yi.r_2

@r_2(
  generateAdapter = true
)
/**
 * deck may be null, but map and data must be non-null maps.
 */
data class RemoteVehicleLayout(
  @p_2(name = "deck") val deck: RemoteVehicleLayoutDeck?,
  @p_2(name = "map") val `map`: Map<String, List<Int>>,
  @p_2(name = "data") val data: Map<String, RemoteVehicleLayoutData>
)
