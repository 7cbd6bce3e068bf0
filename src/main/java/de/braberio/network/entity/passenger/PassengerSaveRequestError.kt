/*
 * Carries an error message and optional validation errors read from JSON. The message defaults to
 * an empty string when its key is absent.
 */
package de.braberio.network.entity.passenger

import de.braberio.serializer.annotation.NullErrorMessageToEmptyString
import errors.BaseError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PassengerSaveRequestError(
    @Json(name = "message")
    @NullErrorMessageToEmptyString
    override val message: String = "",
    @Json(name = "validation_errors")
    val validationErrors: List<PassengerSaveValidationError>?,
) : BaseError()
