package de.braberio.network.entity.usps

import yi.p_2
import yi.r_2

@r_2(
  generateAdapter = true
)
/**
 * Every field is nullable, so the adapter stores whatever it reads without null checks.
 */
data class RemoteUsp(
  @p_2(name = "description") val description: String?,
  @p_2(name = "headline") val headline: String?,
  @p_2(name = "icon") val icon: String?,
  @p_2(name = "link") val link: RemoteUspLink?
)
