/*
 * Error body of the cart API, parsed from JSON; only more_info may be null or absent, and
 * errorMessage returns the nested error's message.
 */
package de.braberio.network.entity.cartv1

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import errors.BaseError

@JsonClass(generateAdapter = true)
data class CartErrorResponse(
    @Json(name = "status") val status: Int,
    @Json(name = "timestamp") val timestamp: String,
    @Json(name = "error") val error: RemoteCartError,
    @Json(name = "more_info") val moreInfo: String?
) : BaseError() {
  override fun errorMessage(): String = error.message
}
