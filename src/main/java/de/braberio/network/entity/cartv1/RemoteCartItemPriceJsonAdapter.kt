/*
 * Converts RemoteCartItemPrice to and from a JSON object with the string fields amount and
 * currency, which share one Moshi string adapter. fromJson accepts the keys in any order, skips
 * unknown ones and requires both fields. toJson writes amount first and currency second.
 */
package de.braberio.network.entity.cartv1

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteCartItemPriceJsonAdapter(moshi: Moshi) :
  JsonAdapter<RemoteCartItemPrice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "amount")

  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(RemoteCartItemPrice)") }

  override fun fromJson(reader: JsonReader): RemoteCartItemPrice {
    var amount: String? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // amount is kept as the string the string adapter returns, and this adapter does no
        // numeric conversion.
        0 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
      }
    }
    // endObject runs before the required-field checks, so a missing amount or currency is reported
    // only after the whole object has been consumed.
    reader.endObject()
    return RemoteCartItemPrice(
      amount = amount ?: throw Util.missingProperty("amount", "amount",
          reader),
      currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteCartItemPrice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    stringAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }
}
