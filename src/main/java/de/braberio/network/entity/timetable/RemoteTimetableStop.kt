/*
 * A stop reference inside a ride: a uuid and a display name, both required.
 */
package de.braberio.network.entity.timetable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteTimetableStop(
    @Json(name = "uuid") val uuid: String,
    @Json(name = "name") val name: String
)
