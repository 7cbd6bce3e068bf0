/*
 * Reads and writes PayUPaymentError as a JSON object with two required string members, message and
 * error. One shared string adapter serves both fields. fromJson fills local variables in any key
 * order and skips unrecognised names. It checks that both values are present only after the object
 * closes.
 */
package de.braberio.network.entity.payment.payu

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

public class PayUPaymentErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<PayUPaymentError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

  public override fun fromJson(reader: JsonReader): PayUPaymentError {
    var message: String? = null
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, so 0 is message, 1 is error and -1 is any
      // other key, which is skipped with its value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        1 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
      }
    }
    reader.endObject()
    // message is checked first, so when both keys are absent the exception names message.
    return PayUPaymentError(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PayUPaymentError?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PayUPaymentError").append(')') }
}
