/*
 * Holds three required string fields that Moshi serializes under the snake_case keys pax_type,
 * form_type and error.
 */
package de.braberio.checkout.ui.analytics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddPassengerFailureParams(
    @Json(name = "pax_type") val paxType: String,
    @Json(name = "form_type") val formType: String,
    @Json(name = "error") val error: String
)
