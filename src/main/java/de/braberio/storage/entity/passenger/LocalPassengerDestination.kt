package de.braberio.storage.entity.passenger

import yi.Json
import yi.JsonClass

/**
 * Both fields are required. The adapter throws if either is absent or null.
 */
@JsonClass(generateAdapter = true)
data class LocalPassengerDestination(

    @Json(name = "id")
    val id: Long,

    @Json(name = "name")
    val name: String,
)
