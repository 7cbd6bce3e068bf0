/*
 * Error payload with a message and an error string, typed as a BaseError.
 */
package de.braberio.network.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import errors.BaseError

@JsonClass(generateAdapter = true)
data class PaymentError(
    @Json(name = "message") override val message: String,
    @Json(name = "error") val error: String
) : BaseError()
