package de.braberio.network.entity.passenger

import yi.p_2
import yi.r_2

/**
 * Wire shape with one required "trips" array, which may not be null.
 */
@r_2(generateAdapter = true)
data class PassengerResponse(
    @p_2(name = "trips") val trips: List<RemotePassengerTrip>,
)
