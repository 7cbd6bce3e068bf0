package de.braberio.network.entity.passenger

import yi.p_2
import yi.r_2

/**
 * The JSON key "error_message" maps to message, which is required and non-null.
 */
@r_2(generateAdapter = true)
data class PassengerSaveValidationError(
    @p_2(name = "error_message")
    val message: String,
)
