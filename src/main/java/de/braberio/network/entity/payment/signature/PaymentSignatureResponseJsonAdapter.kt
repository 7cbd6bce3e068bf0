/*
 * Reads and writes PaymentSignatureResponse as a one-key JSON object with Moshi, skipping any
 * other keys while reading.
 */
package de.braberio.network.entity.payment.signature

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentSignatureResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentSignatureResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("signature")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "signature")

  override fun toString(): String = "GeneratedJsonAdapter(" + "PaymentSignatureResponse" + ")"


  override fun fromJson(reader: JsonReader): PaymentSignatureResponse {
    var signature: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName then skipValue consume both halves of an unknown entry, so the loop stays
          // aligned on the next key.
          reader.skipValue()
        }
        // An explicit null signature fails here with unexpectedNull, while a missing key only
        // fails after endObject through missingProperty; either way no response object is created.
        0 -> signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signature",
            "signature", reader)
      }
    }
    reader.endObject()
    return PaymentSignatureResponse(
        signature = signature ?: throw Util.missingProperty("signature", "signature", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentSignatureResponse?) {
    // Null input is rejected; callers that need to write nullable values use this adapter's
    // nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("signature")
    stringAdapter.toJson(writer, value.signature)
    writer.endObject()
  }
}
