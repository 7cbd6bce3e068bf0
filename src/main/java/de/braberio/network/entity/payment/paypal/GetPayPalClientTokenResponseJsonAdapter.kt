/*
 * Maps GetPayPalClientTokenResponse to and from JSON with Moshi, and all four string fields are
 * required. fromJson routes each recognised key to a local variable, discards unknown keys and
 * builds the object only after the closing brace. It throws for any null or missing field. toJson
 * writes the four keys back in the same fixed order.
 */
package de.braberio.network.entity.payment.paypal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetPayPalClientTokenResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPayPalClientTokenResponse>() {
  /**
   * The index order here must match the when branches: env is 0, reservationCurrency is 1,
   * reservationPrice is 2 and clientTokenId is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("env", "reservationCurrency",
      "reservationPrice", "clientTokenId")

  /**
   * All four fields share this single non-null String adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "env")

  public override fun fromJson(reader: JsonReader): GetPayPalClientTokenResponse {
    var env: String? = null
    var reservationCurrency: String? = null
    var reservationPrice: String? = null
    var clientTokenId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          env = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("env", "env", reader)
        }
        1 -> {
          reservationCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationCurrency", "reservationCurrency", reader)
        }
        2 -> {
          // The price stays as the text the string adapter returns, and no conversion to a number
          // happens here.
          reservationPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationPrice", "reservationPrice", reader)
        }
        3 -> {
          clientTokenId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientTokenId", "clientTokenId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked in constructor order, so the first absent one in the order env,
    // reservationCurrency, reservationPrice, clientTokenId is the one reported.
    return GetPayPalClientTokenResponse(
        env = env ?: throw Util.missingProperty("env", "env", reader),
        reservationCurrency = reservationCurrency ?: throw Util.missingProperty("reservationCurrency", "reservationCurrency", reader),
        reservationPrice = reservationPrice ?: throw Util.missingProperty("reservationPrice", "reservationPrice", reader),
        clientTokenId = clientTokenId ?: throw Util.missingProperty("clientTokenId",
            "clientTokenId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: GetPayPalClientTokenResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output key order is fixed, whatever order the fields were read in.
    writer.beginObject()
    writer.name("env")
    stringAdapter.toJson(writer, value.env)
    writer.name("reservationCurrency")
    stringAdapter.toJson(writer, value.reservationCurrency)
    writer.name("reservationPrice")
    stringAdapter.toJson(writer, value.reservationPrice)
    writer.name("clientTokenId")
    stringAdapter.toJson(writer, value.clientTokenId)
    writer.endObject()
  }

  /**
   * 50 is 21 for GeneratedJsonAdapter(, plus 28 for the class name, plus 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("GetPayPalClientTokenResponse").append(')') }
}
