/*
 * Holds the single non-null signature string read from the JSON key signature.
 */
package de.braberio.network.entity.payment.signature

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSignatureResponse(
    @Json(name = "signature")
    val signature: String
)
