/*
 * Holds the Google Pay commit reply and, when constructed, derives status and order flags from its
 * fields.
 */
package de.braberio.network.entity.payment.googlepay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommitGooglePayResponse(
    @Json(name = "order_id") val orderId: String?,
    @Json(name = "download_hash") val orderDownloadHash: String?,
    @Json(name = "payment_status") val paymentStatus: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "retry_time") val retryTime: Int?,
) {
    /**
     * A null or unknown status makes both flags false.
     */
    val isWaiting: Boolean = "waiting" == paymentStatus
    val isFailure: Boolean = "failure" == paymentStatus
    /**
     * Both values must be non-blank; for example, a hash of " " gives false.
     */
    val hasOrder: Boolean =
        !orderId.isNullOrBlank() && !orderDownloadHash.isNullOrBlank()
}
