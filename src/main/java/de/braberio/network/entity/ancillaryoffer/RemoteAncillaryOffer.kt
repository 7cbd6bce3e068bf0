/*
 * Describes one ancillary offer: a title, a description, a BigDecimal starting price from
 * "starting_from_price" and a list of offers, all four required.
 */
package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RemoteAncillaryOffer(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "starting_from_price") val luggageStartingFromPrice: BigDecimal,
    @Json(name = "offers") val offers: List<RemoteOffer>
)
