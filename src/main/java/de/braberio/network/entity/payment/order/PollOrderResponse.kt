package de.braberio.network.entity.payment.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * State of an order being paid: while PENDING, poll again after retryTime; once PAID, orderId and
 * downloadHash name the order; on FAILED, message says why.
 */
@JsonClass(generateAdapter = true)
data class PollOrderResponse(
    @Json(name = "payment_status") val paymentStatus: PaymentStatus,
    @Json(name = "retry_time") val retryTime: Int?,
    @Json(name = "order_id") val orderId: String?,
    @Json(name = "download_hash") val downloadHash: String?,
    @Json(name = "message") val message: String?,
) {
    enum class PaymentStatus { PENDING, PAID, FAILED }
}
