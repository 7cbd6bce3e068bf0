/*
 * Holds one id and label pair, read from the JSON keys "id" and "label".
 */
package de.braberio.storage.entity.passenger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalProperty(
    @param:Json(name = "id")
    val id: String,
    @param:Json(name = "label")
    val label: String,
)
