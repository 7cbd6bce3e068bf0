/*
 * Converts GetPayPalClientTokenRequestParams to and from a one-key JSON object with Moshi.
 * fromJson skips every key except paymentToken, and toJson writes only that key.
 */
package de.braberio.network.entity.payment.paypal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetPayPalClientTokenRequestParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPayPalClientTokenRequestParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentToken")

  public override fun fromJson(reader: JsonReader): GetPayPalClientTokenRequestParams {
    var paymentToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null token fails immediately, and a repeated key leaves the last non-null value.
          paymentToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentToken",
              "paymentToken", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object that lacks paymentToken, including an empty {}, throws missingProperty after the
    // reader has consumed the closing brace.
    return GetPayPalClientTokenRequestParams(
        paymentToken = paymentToken ?: throw Util.missingProperty("paymentToken", "paymentToken",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: GetPayPalClientTokenRequestParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentToken")
    stringAdapter.toJson(writer, value.paymentToken)
    writer.endObject()
  }

  /**
   * 55 is 21 for GeneratedJsonAdapter(, plus 33 for the class name, plus 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("GetPayPalClientTokenRequestParams").append(')') }
}
