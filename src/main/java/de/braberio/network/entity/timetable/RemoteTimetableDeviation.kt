/*
 * Carries a required deviation class label and an optional deviation in seconds.
 */
package de.braberio.network.entity.timetable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteTimetableDeviation(
    @Json(name = "deviation_seconds") val seconds: Long?,
    @Json(name = "deviation_class") val deviationClass: String,
)
