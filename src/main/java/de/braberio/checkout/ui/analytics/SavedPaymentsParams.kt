/*
 * Pairs a required payment method string with an integer count, serialized by Moshi under the keys
 * payment_method and count.
 */
package de.braberio.checkout.ui.analytics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedPaymentsParams(
    @Json(name = "payment_method") val paymentMethod: String,
    @Json(name = "count") val count: Int
)
