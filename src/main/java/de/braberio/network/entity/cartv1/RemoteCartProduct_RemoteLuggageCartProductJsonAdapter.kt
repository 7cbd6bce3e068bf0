/*
 * Converts the luggage cart product to and from a JSON object with four string keys: id, ticketId,
 * luggageType and type. One String adapter serves all four. Reading takes the keys in any order
 * and skips unknown ones, then builds the product after endObject, so every key must be present
 * with a non-null string. Writing emits id, ticketId, luggageType and type in that order.
 */
package de.braberio.network.entity.cartv1

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteCartProduct_RemoteLuggageCartProductJsonAdapter(moshi: Moshi) : JsonAdapter<`RemoteCartProduct$RemoteLuggageCartProduct`>() {
  /**
   * The when branches below depend on this order: moving a name here changes the index selectName
   * returns and sends its value into another field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "ticketId", "luggageType", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(RemoteCartProduct.RemoteLuggageCartProduct)"

  override fun fromJson(reader: JsonReader): `RemoteCartProduct$RemoteLuggageCartProduct` {
    var id: String? = null
    var ticketId: String? = null
    var luggageType: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> ticketId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketId", "ticketId", reader)
        2 -> luggageType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("luggageType", "luggageType", reader)
        // type is stored like the other strings; this adapter neither checks its value nor acts on
        // it.
        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A payload missing only luggageType is read through to the end and then fails here.
    return `RemoteCartProduct$RemoteLuggageCartProduct`(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        ticketId = ticketId ?: throw Util.missingProperty("ticketId", "ticketId", reader),
        luggageType = luggageType ?: throw Util.missingProperty("luggageType", "luggageType", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: `RemoteCartProduct$RemoteLuggageCartProduct`?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("ticketId")
    stringAdapter.toJson(writer, value_.ticketId)
    writer.name("luggageType")
    stringAdapter.toJson(writer, value_.luggageType)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
