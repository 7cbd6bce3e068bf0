/*
 * Issuer entry with an id and a display name, both strings.
 */
package de.braberio.network.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteIssuer(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String
)
