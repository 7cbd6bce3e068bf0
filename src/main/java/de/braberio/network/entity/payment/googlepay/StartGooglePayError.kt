/*
 * Carries a failed Google Pay start as a BaseError: message is required and the rest are optional,
 * and hasOrder is true only when both id and hash are non-blank.
 */
package de.braberio.network.entity.payment.googlepay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import errors.BaseError

@JsonClass(generateAdapter = true)
data class StartGooglePayError(
  @Json(name = "message") override val message: String,
  @Json(name = "error") val error: String?,
  @Json(name = "order_id") val orderId: String?,
  @Json(name = "download_hash") val orderDownloadHash: String?,
) : BaseError() {
  val hasOrder: Boolean =
      !orderId.isNullOrBlank() && !orderDownloadHash.isNullOrBlank()
}
