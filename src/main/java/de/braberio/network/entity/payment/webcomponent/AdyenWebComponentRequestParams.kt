/*
 * Describes the JSON body of a reservation payment request, with snake_case keys bound through
 * Moshi annotations; the matching adapter reads and writes it.
 */
package de.braberio.network.entity.payment.webcomponent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.braberio.network.entity.payment.RemotePaymentDetails
import de.braberio.network.entity.payment.ReservationType

/**
 * Only reservationType has a default (BOOKING), and only garsatiaDeviceId may be null; every other
 * property must be supplied.
 */
@JsonClass(generateAdapter = true)
data class AdyenWebComponentRequestParams(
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
    val payment: RemotePaymentDetails,

    @Json(name = "garsatia_device_id")
    val garsatiaDeviceId: String?,
)
