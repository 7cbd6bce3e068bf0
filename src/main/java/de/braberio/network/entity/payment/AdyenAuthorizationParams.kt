/*
 * Request body pairing a payment hash string with ActionComponentData, carried under the
 * snake_case JSON keys payment_hash and adyen_action_details.
 */
package de.braberio.network.entity.payment

import com.adyen.checkout.components.core.ActionComponentData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdyenAuthorizationParams(
    @Json(name = "payment_hash") val paymentHash: String,
    @Json(name = "adyen_action_details") val adyenActionDetails: ActionComponentData
)
