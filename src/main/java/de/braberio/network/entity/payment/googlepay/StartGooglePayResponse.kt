/*
 * Holds the Google Pay start reply; both payment id and result must be present and non-null.
 */
package de.braberio.network.entity.payment.googlepay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartGooglePayResponse(
  @Json(name = "payment_id") val paymentId: String,
  @Json(name = "result") val result: Boolean,
)
