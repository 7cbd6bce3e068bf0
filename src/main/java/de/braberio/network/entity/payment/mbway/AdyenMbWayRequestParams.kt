package de.braberio.network.entity.payment.mbway

import de.braberio.network.entity.payment.RemotePaymentDetails
import de.braberio.network.entity.payment.ReservationType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only reservation_type has a default (BOOKING), so only it may be omitted. garsatia_device_id may
 * be null or absent. Every other field is required.
 */
@JsonClass(generateAdapter = true)
data class AdyenMbWayRequestParams(
    @Json(name = "email") val email: String,
    @Json(name = "reservation_id") val reservationId: String,
    @Json(name = "reservation_type") val reservationType: ReservationType = ReservationType.BOOKING,
    @Json(name = "grand_total") val totalInCents: Int,
    @Json(name = "currency") val currency: String,
    @Json(name = "return_url") val returnUrl: String,
    @Json(name = "signature") val signature: String,
    @Json(name = "payment") val payment: RemotePaymentDetails,
    @Json(name = "garsatia_device_id") val garsatiaDeviceId: String?,
)
