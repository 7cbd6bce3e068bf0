/*
 * Describes a failed payment start as a BaseError, with required message and error strings and an
 * optional order id and download hash.
 */
package de.braberio.network.entity.result

import errors.BaseError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PaymentStartError(
  @Json(name = "message") override val message: String,
  @Json(name = "error") val error: String,
  @Json(name = "order_id") val orderId: String?,
  @Json(name = "download_hash") val orderDownloadHash: String?
) : BaseError()
