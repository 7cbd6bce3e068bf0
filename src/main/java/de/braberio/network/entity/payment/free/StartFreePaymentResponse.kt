/*
 * Holds the free-payment start reply: a nullable payment id and error, plus a required result
 * flag.
 */
package de.braberio.network.entity.payment.free

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartFreePaymentResponse(
  @Json(name = "payment_id") val paymentId: String?,
  @Json(name = "result") val result: Boolean,
  @Json(name = "error") val error: String?,
)
