/*
 * Carries the reservation id, reservation token, email and an optional phone number, mapped to
 * snake_case JSON keys for a payment signature request.
 */
package de.braberio.network.entity.payment.signature

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSignatureRequestParams(

    @Json(name = "reservation_id")
    val reservationId: String,
    @Json(name = "reservation_token")
    val reservationToken: String,
    @Json(name = "email")
    val email: String,
    @Json(name = "phone")
    val phoneNumber: String?
)
