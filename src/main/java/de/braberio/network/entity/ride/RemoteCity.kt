/*
 * Holds a city id and name; each is optional and stays null when absent or null in JSON.
 */
package de.braberio.network.entity.ride

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteCity(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?
)
