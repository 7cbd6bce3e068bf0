/*
 * Reads and writes PaymentStartError as a JSON object. fromJson loops over the names, skips
 * unknown ones and collects fields into local nullable variables. After endObject it requires
 * message and error but lets order_id and download_hash stay null. toJson emits all four names in
 * the same order as options.
 */
package de.braberio.network.entity.result

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PaymentStartErrorJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentStartError>() {
  /**
   * Positions 0 to 3 are what the when in fromJson switches on, so any reordering of these names
   * must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "error", "order_id",
      "download_hash")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  /**
   * Serves both optional fields; unlike stringAdapter, its results are stored without a null
   * check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "orderId")

  override fun fromJson(reader: JsonReader): PaymentStartError {
    var message: String? = null
    var error: String? = null
    var orderId: String? = null
    var orderDownloadHash: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        1 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)
        // A JSON null and an absent order_id both leave orderId null, so the two cases are not
        // told apart.
        2 -> orderId = nullableStringAdapter.fromJson(reader)
        3 -> orderDownloadHash = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"message":"m","error":"e"} yields null for orderId and orderDownloadHash, while
    // dropping error throws instead.
    return PaymentStartError(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        error = error ?: throw Util.missingProperty("error", "error", reader),
        orderId = orderId,
        orderDownloadHash = orderDownloadHash
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentStartError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.name("order_id")
    nullableStringAdapter.toJson(writer, value_.orderId)
    writer.name("download_hash")
    nullableStringAdapter.toJson(writer, value_.orderDownloadHash)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PaymentStartError)"
}
