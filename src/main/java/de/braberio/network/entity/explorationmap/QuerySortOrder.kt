package de.braberio.network.entity.explorationmap

import yi.Json
import yi.JsonClass

/**
 * Order is free text, and no set of accepted values is checked.
 */
@JsonClass(generateAdapter = true)
data class QuerySortOrder(
    @Json(name = "order") val order: String
)
