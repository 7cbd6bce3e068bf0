/*
 * Wraps the required list of purchase requests held under the key purchase_requests.
 */
package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AncillaryOfferRequestParams(
    @Json(name = "purchase_requests") val purchaseRequests: List<AncillaryOfferParam>
)
