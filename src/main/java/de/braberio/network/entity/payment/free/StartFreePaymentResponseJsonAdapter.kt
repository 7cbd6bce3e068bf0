/*
 * Converts StartFreePaymentResponse to and from JSON with the keys payment_id, result and error.
 * fromJson collects values into local nullable variables while it walks the object. It builds the
 * response once the object closes and throws if result never arrived. toJson writes the three keys
 * in a fixed order.
 */
package de.braberio.network.entity.payment.free

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StartFreePaymentResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StartFreePaymentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payment_id", "result", "error")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "paymentId")

  /**
   * A null returned from this adapter is turned into an exception by the caller, so result is
   * never null in the built object.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "result")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(StartFreePaymentResponse)")
  }

  override fun fromJson(reader: JsonReader): StartFreePaymentResponse {
    var paymentId: String? = null
    // Boxed and starting as null, so a missing result key can be told apart from false.
    var result: Boolean? = null
    var error: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paymentId = stringAdapter.fromJson(reader)
        // An explicit JSON null for result fails here, and the error names both the property and
        // the JSON key.
        1 -> result = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("result", "result", reader)
        2 -> error = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StartFreePaymentResponse(
        paymentId = paymentId,
        result = result ?: throw Util.missingProperty("result", "result", reader),
        error = error,
    )
  }

  override fun toJson(writer: JsonWriter, value: StartFreePaymentResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_id")
    stringAdapter.toJson(writer, value.paymentId)
    writer.name("result")
    booleanAdapter.toJson(writer, value.result)
    writer.name("error")
    stringAdapter.toJson(writer, value.error)
    writer.endObject()
  }
}
