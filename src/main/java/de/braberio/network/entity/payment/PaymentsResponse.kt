/*
 * Response wrapper holding the list of payments under the key payments.
 */
package de.braberio.network.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentsResponse(
    @Json(name = "payments") val payments: List<RemotePayment>
)
