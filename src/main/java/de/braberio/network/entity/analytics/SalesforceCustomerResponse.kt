package de.braberio.network.entity.analytics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The response carries only requestId; any other keys are skipped when parsing.
 */
@JsonClass(generateAdapter = true)
data class SalesforceCustomerResponse(
    @Json(name = "requestId") val requestId: String
)
