/*
 * Converts WebOrderInfoResponse to and from a JSON object with one required key, price_base_total.
 * The number itself is handled by whatever BigDecimal adapter the given Moshi instance supplies;
 * this class only checks that the key is present and non-null.
 */
package de.braberio.network.entity.order

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

class WebOrderInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebOrderInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("price_base_total")

  /**
   * No BigDecimal adapter is defined here, so the Moshi instance must be able to supply one for
   * this lookup to succeed.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "priceBaseTotal")

  override fun toString(): String = "GeneratedJsonAdapter(WebOrderInfoResponse)"

  override fun fromJson(reader: JsonReader): WebOrderInfoResponse {
    var priceBaseTotal: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for the total is an error rather than a missing value, so it fails
          // here.
          priceBaseTotal = bigDecimalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("priceBaseTotal", "price_base_total", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"other": 1} passes the loop because the unknown key is skipped, then fails here
    // because the total was never set.
    return WebOrderInfoResponse(
        priceBaseTotal = priceBaseTotal ?: throw Util.missingProperty("priceBaseTotal",
            "price_base_total", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WebOrderInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price_base_total")
    bigDecimalAdapter.toJson(writer, value_.priceBaseTotal)
    writer.endObject()
  }
}
