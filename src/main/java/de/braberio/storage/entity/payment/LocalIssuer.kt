/*
 * Holds an id and a name, both required, from the JSON keys "id" and "name".
 */
package de.braberio.storage.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalIssuer(
    @param:Json(name = "id")
    val id: String,
    @param:Json(name = "name")
    val name: String,
)
