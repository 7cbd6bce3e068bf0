/*
 * Identifies a timetable line by a required code string.
 */
package de.braberio.network.entity.timetable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteTimetableLine(
    @Json(name = "code") val code: String,
)
