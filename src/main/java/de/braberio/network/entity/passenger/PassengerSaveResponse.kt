/*
 * Holds an optional hint read from the JSON key hint.
 */
package de.braberio.network.entity.passenger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PassengerSaveResponse(
    @Json(name = "hint") val hint: String?,
)
