/*
 * Converts CartResponse to and from JSON. Each adapter is fetched from Moshi once, at
 * construction, and reused for every call. fromJson reads keys in any order into nullable locals
 * and skips unknown keys. It builds the response only when all seven keys were present and
 * non-null. toJson writes the seven keys in a fixed order.
 */
package de.braberio.network.entity.cartv1

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

class CartResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartResponse>() {

  /**
   * Positions here are the numbers the when branches in fromJson test: "items" is 4 and "price" is
   * 6, so reordering one list without the other misroutes values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("creationDate", "currency",
      "expirationDate", "id", "items", "legacyId", "price")

  /**
   * Both creationDate and expirationDate use this adapter, so both dates share one JSON format,
   * set by the ZonedDateTime adapter the supplied Moshi provides.
   */
  private val dateAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "creationDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  /**
   * Built from a List<RemoteCartItem> type so each element goes through the RemoteCartItem
   * adapter; an empty array is accepted, null is not.
   */
  private val listOfRemoteCartItemAdapter: JsonAdapter<List<RemoteCartItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemoteCartItem::class.java),
      emptySet(), "items")

  /**
   * legacyId is read as a 64-bit number, unlike the Int status in the error response.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "legacyId")

  private val remoteCartItemPriceAdapter: JsonAdapter<RemoteCartItemPrice> =
      moshi.adapter(RemoteCartItemPrice::class.java, emptySet(), "price")

  override fun toString(): String = "GeneratedJsonAdapter(CartResponse)"

  override fun fromJson(reader: JsonReader): CartResponse {
    var creationDate: ZonedDateTime? = null
    var currency: String? = null
    var expirationDate: ZonedDateTime? = null
    var id: String? = null
    var items: List<RemoteCartItem>? = null
    var legacyId: Long? = null
    var price: RemoteCartItemPrice? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate keys overwrite earlier values, and any null for a known key throws at once.
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      0 -> creationDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creationDate",
          "creationDate", reader)
      1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
          "currency", reader)
      2 -> expirationDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "expirationDate", "expirationDate", reader)
      3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
      4 -> items = listOfRemoteCartItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
          "items", reader)
      5 -> legacyId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legacyId",
          "legacyId", reader)
      6 -> price = remoteCartItemPriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
          "price", reader)
      }
    }
    reader.endObject()
    // Any key that never appeared, for example "legacyId", leaves its local still null and throws
    // a missing-property error here.
    return CartResponse(
        creationDate = creationDate ?: throw Util.missingProperty("creationDate", "creationDate",
            reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate",
            "expirationDate", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        legacyId = legacyId ?: throw Util.missingProperty("legacyId", "legacyId", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader)
    )
  }

  /**
   * A null CartResponse throws rather than writing null; wrap with nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value: CartResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("creationDate")
    dateAdapter.toJson(writer, value.creationDate)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("expirationDate")
    dateAdapter.toJson(writer, value.expirationDate)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("items")
    listOfRemoteCartItemAdapter.toJson(writer, value.items)
    writer.name("legacyId")
    longAdapter.toJson(writer, value.legacyId)
    writer.name("price")
    remoteCartItemPriceAdapter.toJson(writer, value.price)
    writer.endObject()
  }
}
