/*
 * Reads and writes PayPalPaymentError as a JSON object with Moshi, where message and error are
 * both required strings. fromJson keeps the last value seen for each key and ignores unknown keys.
 * It constructs the error only after the object is closed. toJson writes message first, then
 * error.
 */
package de.braberio.network.entity.payment.paypal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PayPalPaymentErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<PayPalPaymentError>() {
  /**
   * selectName returns 0 for message and 1 for error, matching the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun fromJson(reader: JsonReader): PayPalPaymentError {
    var message: String? = null
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for message or error throws at once instead of reaching the
          // missing-property check.
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        }
        1 -> {
          error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are absent, message is reported because it is checked first.
    return PayPalPaymentError(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PayPalPaymentError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("error")
    stringAdapter.toJson(writer, value.error)
    writer.endObject()
  }

  /**
   * 40 is 21 for GeneratedJsonAdapter(, plus 18 for PayPalPaymentError, plus 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PayPalPaymentError").append(')') }
}
