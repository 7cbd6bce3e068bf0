package de.braberio.network.entity.passenger

import yi.p_2
import yi.r_2

/**
 * hint is optional. A missing key and an explicit null both give null.
 */
@r_2(generateAdapter = true)
data class PassengerSaveResponse(
    @p_2(name = "hint") val hint: String?,
)
