package de.braberio.network.entity.usps

import yi.p_2
import yi.r_2

@r_2(
  generateAdapter = true
)
/**
 * Both fields are nullable, so a link may carry neither text nor url.
 */
data class RemoteUspLink(
  @p_2(name = "text") val text: String?,
  @p_2(name = "url") val url: String?
)
