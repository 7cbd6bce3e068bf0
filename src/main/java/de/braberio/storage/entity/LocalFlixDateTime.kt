/*
 * Pairs an epoch-second count with a tz string under the JSON keys timestamp and tz.
 */
package de.braberio.storage.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalFlixDateTime(
    @Json(name = "timestamp") val epochSecond: Long,
    @Json(name = "tz") val tz: String,
)
