package de.braberio.network.entity.payment.pix

import de.braberio.network.entity.payment.ReservationType
import de.braberio.network.entity.payment.RemotePaymentDetails
import yi.p_2
import yi.r_2

/**
 * grand_total is an Int count of cents. When reservation_type is omitted it falls back to BOOKING,
 * and garsatia_device_id may be null.
 */
@r_2(generateAdapter = true)
data class AdyenPixRequestParams(
    @p_2(name = "email") val email: String,
    @p_2(name = "reservation_id") val reservationId: String,
    @p_2(name = "reservation_type") val reservationType: ReservationType = ReservationType.BOOKING,
    @p_2(name = "grand_total") val totalInCents: Int,
    @p_2(name = "currency") val currency: String,
    @p_2(name = "return_url") val returnUrl: String,
    @p_2(name = "signature") val signature: String,
    @p_2(name = "payment") val payment: RemotePaymentDetails,
    @p_2(name = "garsatia_device_id") val garsatiaDeviceId: String?
)
