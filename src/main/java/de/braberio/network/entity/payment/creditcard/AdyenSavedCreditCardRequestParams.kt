package de.braberio.network.entity.payment.creditcard

import de.braberio.network.entity.payment.AdyenBrowserInfo
import de.braberio.network.entity.payment.RemotePaymentDetails
import de.braberio.network.entity.payment.ReservationType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class. When reservation_type is absent, reservationType
 * becomes BOOKING. shopperReference must be present and non-null, while garsatiaDeviceId may be
 * null.
 */
@JsonClass(generateAdapter = true)
data class AdyenSavedCreditCardRequestParams(
    @Json(name = "email") val email: String,
    @Json(name = "reservation_id") val reservationId: String,
    @Json(name = "reservation_token") val reservationToken: String,
    @Json(name = "reservation_type") val reservationType: ReservationType = ReservationType.BOOKING,
    @Json(name = "grand_total") val totalInCents: Int,
    @Json(name = "currency") val currency: String,
    @Json(name = "return_url") val returnUrl: String,
    @Json(name = "signature") val signature: String,
    @Json(name = "payment") val paymentDetails: RemotePaymentDetails,
    @Json(name = "browser_info") val browserInfo: AdyenBrowserInfo,
    @Json(name = "shopper_reference") val shopperReference: String,
    @Json(name = "garsatia_device_id") val garsatiaDeviceId: String?,
)
