/*
 * Describes one break by its UUID and its start and end times as epoch-second counts.
 */
package de.braberio.network.entity.breaks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteBreakInfo(
    @Json(name = "uuid")
    val uuid: String,

    @Json(name = "start_epoch_second")
    val startEpochSecond: Long,

    @Json(name = "end_epoch_second")
    val endEpochSecond: Long
)
