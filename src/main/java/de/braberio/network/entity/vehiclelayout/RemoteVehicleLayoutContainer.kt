package de.braberio.network.entity.vehiclelayout

import yi.p_2
import yi.r_2

@r_2(
  generateAdapter = true
)
/**
 * The JSON key "type" maps to typeId, and "layout" maps to the list layouts.
 */
data class RemoteVehicleLayoutContainer(
  @p_2(name = "type") val typeId: String,
  @p_2(name = "layout") val layouts: List<RemoteVehicleLayout>
)
