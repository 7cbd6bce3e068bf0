/*
 * Pairs a trip leg's UID with a flag saying whether that leg's layout is completed.
 */
package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteLegLayout(
	@Json(name = "trip_leg_uid")
    val tripLegUid: String,
	@Json(name = "is_completed_layout")
	val isCompletedLayout: Boolean
)
