/*
 * Names one end of a trip by id and name, both required in JSON.
 */
package de.braberio.storage.entity.passenger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalPassengerDestination(

    @Json(name = "id")
    val id: Long,

    @Json(name = "name")
    val name: String,
)
