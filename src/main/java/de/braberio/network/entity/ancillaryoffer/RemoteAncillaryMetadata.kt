/*
 * Holds the trips and layouts lists read from the "trips" and "layouts" JSON keys; both required.
 */
package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteAncillaryMetadata(
	@Json(name = "trips")
	val trips: List<RemoteTripMetadata>,
	@Json(name = "layouts")
	val layouts: List<RemoteTripLayout>
)
