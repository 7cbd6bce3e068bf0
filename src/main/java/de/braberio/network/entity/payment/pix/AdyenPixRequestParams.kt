package de.braberio.network.entity.payment.pix

import de.braberio.network.entity.payment.ReservationType
import de.braberio.network.entity.payment.RemotePaymentDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * grand_total is an Int count of cents. When reservation_type is omitted it falls back to BOOKING,
 * and garsatia_device_id may be null.
 */
@JsonClass(generateAdapter = true)
data class AdyenPixRequestParams(
    @Json(name = "email") val email: String,
    @Json(name = "reservation_id") val reservationId: String,
    @Json(name = "reservation_type") val reservationType: ReservationType = ReservationType.BOOKING,
    @Json(name = "grand_total") val totalInCents: Int,
    @Json(name = "currency") val currency: String,
    @Json(name = "return_url") val returnUrl: String,
    @Json(name = "signature") val signature: String,
    @Json(name = "payment") val payment: RemotePaymentDetails,
    @Json(name = "garsatia_device_id") val garsatiaDeviceId: String?
)
