/*
 * Converts CommitGooglePayResponse to and from JSON with the keys order_id, download_hash,
 * payment_status, message and retry_time. fromJson walks the object and routes each recognised
 * key, by its index in options, to a nullable String or Int adapter; it skips all other keys. It
 * then calls the constructor, which computes the derived flags. toJson never writes those flags
 * back and emits only the five keys.
 */
package de.braberio.network.entity.payment.googlepay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CommitGooglePayResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommitGooglePayResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("order_id", "download_hash",
      "payment_status", "message", "retry_time")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "orderId")

  /**
   * Uses the boxed Integer type, so a JSON null retry_time reads as null instead of failing.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
      Int::class.javaObjectType,
      emptySet(),
      "retryTime"
  )

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(CommitGooglePayResponse)")
  }

  override fun fromJson(reader: JsonReader): CommitGooglePayResponse {
    var orderId: String? = null
    var orderDownloadHash: String? = null
    var paymentStatus: String? = null
    var message: String? = null
    var retryTime: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orderId = stringAdapter.fromJson(reader)
        1 -> orderDownloadHash = stringAdapter.fromJson(reader)
        2 -> paymentStatus = stringAdapter.fromJson(reader)
        3 -> message = stringAdapter.fromJson(reader)
        // A non-integer number such as 2.5 makes the Int adapter throw, which aborts the whole
        // parse.
        4 -> retryTime = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field is optional, so {} produces a response with isWaiting, isFailure and hasOrder
    // all false.
    return CommitGooglePayResponse(
        orderId = orderId,
        orderDownloadHash = orderDownloadHash,
        paymentStatus = paymentStatus,
        message = message,
        retryTime = retryTime,
    )
  }

  override fun toJson(writer: JsonWriter, value: CommitGooglePayResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_id")
    stringAdapter.toJson(writer, value.orderId)
    writer.name("download_hash")
    stringAdapter.toJson(writer, value.orderDownloadHash)
    writer.name("payment_status")
    stringAdapter.toJson(writer, value.paymentStatus)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("retry_time")
    integerAdapter.toJson(writer, value.retryTime)
    writer.endObject()
  }
}
