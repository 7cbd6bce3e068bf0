/*
 * Holds the card fields read from JSON; each JSON key equals its property name, and every field,
 * the visibility flag included, is non-null.
 */
package de.braberio.dynamicannouncements.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteContinuousInterviewCard (
    @Json(name = "isCardVisible") val isCardVisible: Boolean,
    @Json(name = "title") val title: String,
    @Json(name = "url") val url: String,
    @Json(name = "subTitle") val subTitle: String,
    @Json(name = "description") val description: String,
    @Json(name = "buttonTitle") val buttonTitle: String
)
