/*
 * Converts StartGooglePayError to and from JSON with the keys message, error, order_id and
 * download_hash. Two String adapters are kept apart. The non-null one handles message, whose null
 * value or absence aborts parsing, and the nullable one handles the other three keys. fromJson
 * gathers values into locals and constructs the error once the object ends. toJson writes all four
 * keys.
 */
package de.braberio.network.entity.payment.googlepay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StartGooglePayErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StartGooglePayError>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("message", "error", "order_id", "download_hash")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "message")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "error")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(StartGooglePayError)")
  }

  override fun fromJson(reader: JsonReader): StartGooglePayError {
    // Nullable here, though the property is not, so its absence can be detected after the loop.
    var message: String? = null
    var error: String? = null
    var orderId: String? = null
    var orderDownloadHash: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "message": null throws at once, while an empty string is accepted.
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        1 -> error = nullableStringAdapter.fromJson(reader)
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
    return StartGooglePayError(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        error = error,
        orderId = orderId,
        orderDownloadHash = orderDownloadHash,
    )
  }

  override fun toJson(writer: JsonWriter, value: StartGooglePayError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value.error)
    writer.name("order_id")
    nullableStringAdapter.toJson(writer, value.orderId)
    writer.name("download_hash")
    nullableStringAdapter.toJson(writer, value.orderDownloadHash)
    writer.endObject()
  }
}
