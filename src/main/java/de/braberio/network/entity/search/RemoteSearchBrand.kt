/*
 * Holds brand data from a search result. colorLight, description and logo may be null, while
 * images, name, type and usps are required; RemoteSearchBrandJsonAdapter converts it.
 */
package de.braberio.network.entity.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.braberio.network.entity.usps.RemoteUsp

@JsonClass(generateAdapter = true)
data class RemoteSearchBrand(
    @Json(name = "color_light") val colorLight: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "images") val images: List<String>,
    @Json(name = "logo") val logo: String?,
    @Json(name = "name") val name: String,
    @Json(name = "type") val type: String,
    @Json(name = "usps") val usps: List<RemoteUsp>,
)
