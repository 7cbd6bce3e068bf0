/*
 * Reads and writes RemoteCartItem as a JSON object and hands id, price and product to separate
 * adapters from the Moshi instance, so the nested price and product objects are parsed by their
 * own adapters. fromJson collects each field into a nullable local, skips unknown keys and builds
 * the item after endObject. toJson writes the fields in the order id, price, product.
 */
package de.braberio.network.entity.cartv1

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import go.RemoteCartProduct

class RemoteCartItemJsonAdapter(moshi: Moshi) :
  JsonAdapter<RemoteCartItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "price", "product")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val priceAdapter: JsonAdapter<RemoteCartItemPrice> = moshi.adapter(RemoteCartItemPrice::class.java,
      emptySet(), "price")

  private val productAdapter: JsonAdapter<RemoteCartProduct> = moshi.adapter(RemoteCartProduct::class.java, emptySet(), "product")

  override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(RemoteCartItem)") }

  override fun fromJson(reader: JsonReader): RemoteCartItem {
    var id: Long? = null
    var price: RemoteCartItemPrice? = null
    var product: RemoteCartProduct? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for a key that is not in options. A repeated key is read again, and
      // its last value wins.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
        2 -> product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
            "product", reader)
      }
    }
    reader.endObject()
    // An absent key leaves its local null and fails here through missingProperty. An explicit JSON
    // null has already failed in the loop through unexpectedNull. For example,
    // {"id":5,"price":{...}} with no product throws here for product.
    return RemoteCartItem(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      price = price ?: throw Util.missingProperty("price", "price", reader),
      product = product ?: throw Util.missingProperty("product",
          "product", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RemoteCartItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("price")
    priceAdapter.toJson(writer, value.price)
    writer.name("product")
    productAdapter.toJson(writer, value.product)
    writer.endObject()
  }
}
