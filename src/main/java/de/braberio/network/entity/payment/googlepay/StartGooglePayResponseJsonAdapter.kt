/*
 * Converts StartGooglePayResponse to and from JSON with the keys payment_id and result, both
 * required. fromJson reads them in any order into nullable locals and skips unknown keys. Only
 * after the closing brace does it check that each key was seen. toJson writes both keys.
 */
package de.braberio.network.entity.payment.googlepay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StartGooglePayResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StartGooglePayResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payment_id", "result")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "paymentId")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "result")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(StartGooglePayResponse)")
  }

  override fun fromJson(reader: JsonReader): StartGooglePayResponse {
    // Stays null until payment_id is read; if it is still null at the end, the key was absent.
    var paymentId: String? = null
    var result: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null payment_id fails here, and the error gives both the property name paymentId
        // and the JSON name payment_id.
        0 -> paymentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentId",
            "payment_id", reader)
        1 -> result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StartGooglePayResponse(
        paymentId = paymentId ?: throw Util.missingProperty("paymentId", "payment_id", reader),
        result = result ?: throw Util.missingProperty("result", "result", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: StartGooglePayResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_id")
    stringAdapter.toJson(writer, value.paymentId)
    writer.name("result")
    booleanAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
