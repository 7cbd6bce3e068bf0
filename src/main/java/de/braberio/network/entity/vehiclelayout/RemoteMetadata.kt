package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * vehicleType names the kind of vehicle drawn under the seats (a bus or a train).
 */
@JsonClass(generateAdapter = true)
internal data class RemoteMetadata(
    @Json(name = "vehicleType") val vehicleType: String
)
