/*
 * Describes one purchase request: a reference id, a product type, an integer amount and an
 * optional user parameter list, which defaults to null when the JSON has no user_params key.
 */
package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AncillaryOfferParam(
    @Json(name = "reference_id") val referenceId: String,
    @Json(name = "product_type") val productTypeId: String,
    @Json(name = "amount") val amount: Int,
    @Json(name = "user_params") val userParams: List<AncillaryOfferUserParam>? = null
)
