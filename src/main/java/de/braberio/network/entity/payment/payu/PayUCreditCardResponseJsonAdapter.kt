/*
 * Converts PayUCreditCardResponse to and from a JSON object with one required string member,
 * payment_view_url. fromJson walks the object once, matching names against options and skipping
 * unknown members, and builds the response only after endObject. toJson writes that same single
 * member.
 */
package de.braberio.network.entity.payment.payu

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

public class PayUCreditCardResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PayUCreditCardResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payment_view_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentViewUrl")

  public override fun fromJson(reader: JsonReader): PayUCreditCardResponse {
    var paymentViewUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here fails at once, and a later duplicate key overwrites an earlier value.
        0 -> paymentViewUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentViewUrl",
            "payment_view_url", reader)
      }
    }
    reader.endObject()
    // This runs only after the whole object is consumed, so an absent key is reported as missing
    // rather than as null.
    return PayUCreditCardResponse(
        paymentViewUrl = paymentViewUrl ?: throw Util.missingProperty("paymentViewUrl", "payment_view_url",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PayUCreditCardResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_view_url")
    stringAdapter.toJson(writer, value_.paymentViewUrl)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PayUCreditCardResponse").append(')') }
}
