/*
 * Reads and writes PollOrderResponse JSON with Moshi. payment_status is the only required field,
 * and the other four may be absent or null. fromJson gathers one value per key and builds the
 * response after the object ends. toJson always passes all five keys in a fixed order. The status
 * enum, the integer retry time and the nullable strings each go through their own delegate
 * adapter, requested once at construction.
 */
package de.braberio.network.entity.payment.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PollOrderResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PollOrderResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payment_status",
      "retry_time", "order_id", "download_hash", "message")

  private val paymentStatusAdapter: JsonAdapter<PollOrderResponse.PaymentStatus> =
      moshi.adapter(PollOrderResponse.PaymentStatus::class.java, emptySet(), "paymentStatus")

  /**
   * Integer's boxed class is used, so a JSON null maps to a Kotlin null instead of failing as a
   * primitive int would.
   */
  private val retryTimeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "retryTime")

  /**
   * One nullable string adapter serves orderId, downloadHash and message alike.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  public override fun fromJson(reader: JsonReader): PollOrderResponse {
    var paymentStatus: PollOrderResponse.PaymentStatus? = null
    var retryTime: Int? = null
    var orderId: String? = null
    var downloadHash: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Unlike the optional fields, a null status throws unexpectedNull right away.
          paymentStatus = paymentStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentStatus", "payment_status", reader)
        }
        // The optional fields take whatever was read, including null, with no check, and a key
        // read twice keeps its last value.
        1 -> retryTime = retryTimeAdapter.fromJson(reader)
        2 -> orderId = stringAdapter.fromJson(reader)
        3 -> downloadHash = stringAdapter.fromJson(reader)
        4 -> message = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // retryTime, orderId, downloadHash and message stay null when their keys are absent.
    return PollOrderResponse(
        paymentStatus = paymentStatus ?: throw Util.missingProperty("paymentStatus",
            "payment_status", reader),
        retryTime = retryTime,
        orderId = orderId,
        downloadHash = downloadHash,
        message = message
    )
  }

  public override fun toJson(writer: JsonWriter, value: PollOrderResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_status")
    paymentStatusAdapter.toJson(writer, value.paymentStatus)
    // Null optional values are still passed to the delegates, and whether their keys appear in the
    // output depends on the writer's serializeNulls setting.
    writer.name("retry_time")
    retryTimeAdapter.toJson(writer, value.retryTime)
    writer.name("order_id")
    stringAdapter.toJson(writer, value.orderId)
    writer.name("download_hash")
    stringAdapter.toJson(writer, value.downloadHash)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  /**
   * 39 is 21 characters for GeneratedJsonAdapter(, plus 17 for PollOrderResponse, plus 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PollOrderResponse").append(')') }
}
