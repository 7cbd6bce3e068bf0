package de.braberio.network.entity.passenger

import yi.p_2
import yi.r_2

/**
 * Both fields are required. id is a Long and name is non-null.
 */
@r_2(generateAdapter = true)
data class RemotePassengerDestination(
    @p_2(name = "id")
    val id: Long,
    @p_2(name = "name")
    val name: String,
)
