/*
 * Reads and writes a cart item's price block: three decimal amounts under "total",
 * "passengers_total" and "extras_total". One BigDecimal adapter from Moshi serves all three keys,
 * and every key must be present and non-null when reading. The JSON key "passengers_total" is
 * stored in the property products.
 */
package de.braberio.network.entity.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

/**
 * [JsonAdapter] for [RemoteCartItemPrice] for reflection free JSON serialization/deserialization.
 */
public class RemoteCartItemPriceJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteCartItemPrice>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "total",
    "passengers_total",
    "extras_total"
  )

  /**
   * Shared by all three fields; which JSON forms count as a valid amount is decided by the adapter
   * Moshi supplies for BigDecimal.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "total")

  public override fun fromJson(reader: JsonReader): RemoteCartItemPrice {
    var total: BigDecimal? = null
    var products: BigDecimal? = null
    var extras: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> total = bigDecimalAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("total", "total", reader)
        1 -> products = bigDecimalAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("products", "passengers_total", reader)
        2 -> extras = bigDecimalAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("extras", "extras_total", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction waits until every key is read, and the checks run in argument order, so
    // {"total":1} alone fails on products first.
    return RemoteCartItemPrice(
        total = total ?: throw Util.missingProperty("total", "total", reader),
        products = products ?: throw Util.missingProperty("products", "passengers_total", reader),
        extras = extras ?: throw Util.missingProperty("extras", "extras_total", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RemoteCartItemPrice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    bigDecimalAdapter.toJson(writer, value_.total)
    writer.name("passengers_total")
    bigDecimalAdapter.toJson(writer, value_.products)
    writer.name("extras_total")
    bigDecimalAdapter.toJson(writer, value_.extras)
    writer.endObject()
  }

  /**
   * 41 = 21 for "GeneratedJsonAdapter(" + 19 for "RemoteCartItemPrice" + 1 for ")".
   */
  public override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("RemoteCartItemPrice").append(')')
  }
}
