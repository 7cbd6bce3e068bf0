package de.braberio.network.entity.payment.paypal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.braberio.network.entity.payment.RemotePayPalPaymentDetails
import de.braberio.network.entity.payment.ReservationType

/**
 * Only garsatiaDeviceId may be null. When reservation_type is absent from the JSON, reservationType
 * falls back to BOOKING. totalInCents holds the grand total in cents.
 */
@JsonClass(generateAdapter = true)
data class PayPalPaymentsRequestParams(
    @Json(name = "email")
    val email: String,

    @Json(name = "reservation_id")
    val reservationId: String,

    @Json(name = "reservation_type")
    val reservationType: ReservationType = ReservationType.BOOKING,

    @Json(name = "grand_total")
    val totalInCents: Int,

    @Json(name = "currency")
    val currency: String,

    @Json(name = "return_url")
    val returnUrl: String,

    @Json(name = "signature")
    val signature: String,

    @Json(name = "payment")
    val paymentDetails: RemotePayPalPaymentDetails,

    @Json(name = "garsatia_device_id")
    val garsatiaDeviceId: String?
)
