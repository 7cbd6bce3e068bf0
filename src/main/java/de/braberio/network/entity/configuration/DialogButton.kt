/*
 * Pairs a required title with an optional url; JsonClass asks Moshi to generate its adapter.
 */
package de.braberio.network.entity.configuration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DialogButton(
    @Json(name = "title") val title: String,
    @Json(name = "url") val url: String?,
)
