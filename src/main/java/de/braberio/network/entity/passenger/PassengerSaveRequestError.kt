package de.braberio.network.entity.passenger

import de.braberio.serializer.annotation.NullErrorMessageToEmptyString
import error.BaseError
import yi.p_2
import yi.r_2

/**
 * An absent "message" falls back to "". "validation_errors" may be absent or null.
 */
@r_2(generateAdapter = true)
data class PassengerSaveRequestError(
    @p_2(name = "message")
    @NullErrorMessageToEmptyString
    override val message: String = "",
    @p_2(name = "validation_errors")
    val validationErrors: List<PassengerSaveValidationError>?,
) : BaseError()
