/*
 * Converts RemoteVehicleLayoutCategory to and from JSON and requires key, name, price and
 * image_url to be present and non-null. Reading fills four nullable locals as names arrive in any
 * order and throws as soon as one of them holds an explicit JSON null. After the object closes, it
 * throws for any key that never appeared. Writing emits the four keys in a fixed order.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.math.BigDecimal

/**
 * Generated JSON Adapter code for GeneratedJsonAdapter(RemoteVehicleLayoutCategory)
 */
internal class RemoteVehicleLayoutCategoryJsonAdapter(moshi: Moshi) :
    JsonAdapter<RemoteVehicleLayoutCategory>() {
  /**
   * The indices 0 to 3 choose the branches in fromJson; image_url is the JSON name of the imageUrl
   * property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "name", "price", "image_url")

  /**
   * The type is non-null, but Moshi's string adapter still returns null for a JSON null, which is
   * why each read below ends in an elvis throw.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  /**
   * Price parsing depends on whatever BigDecimal adapter the Moshi instance passed to this class
   * provides.
   */
  private val priceAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "price")

  override fun fromJson(reader: JsonReader): RemoteVehicleLayoutCategory {
    var key: String? = null
    var name: String? = null
    var price: BigDecimal? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // unexpectedNull covers a key that is present with a null value, so {"key": null} fails
        // here; missingProperty further down covers a key that is absent.
        0 -> key = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> name = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> price = priceAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("price", "price", reader)
        3 -> imageUrl = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("imageUrl", "image_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
          continue
        }
      }
    }
    reader.endObject()
    return RemoteVehicleLayoutCategory(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteVehicleLayoutCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("price")
    priceAdapter.toJson(writer, value_.price)
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RemoteVehicleLayoutCategory").append(')') }
}
