package de.braberio.network.entity.vehiclelayout

import aj.c_2
import yi.b0_2
import yi.e0_2
import yi.q_2
import yi.t_2
import java.math.BigDecimal

/**
 * Generated JSON Adapter code for GeneratedJsonAdapter(RemoteVehicleLayoutCategory)
 */
internal class RemoteVehicleLayoutCategoryJsonAdapter(moshi: e0_2) :
    q_2<RemoteVehicleLayoutCategory>() {
  private val options: t_2.a_2 = t_2.a_2.a("key", "name", "price", "image_url")

  /**
   * The String type here is non-null, and one adapter serves key, name and image_url.
   */
  private val stringAdapter: q_2<String> = moshi.c(String::class.java, emptySet(),
      "key")

  private val priceAdapter: q_2<BigDecimal> = moshi.c(BigDecimal::class.java,
      emptySet(), "price")

  override fun fromJson(reader: t_2): RemoteVehicleLayoutCategory {
    var key: String? = null
    var name: String? = null
    var price: BigDecimal? = null
    var imageUrl: String? = null
    reader.c()
    while (reader.m()) {
      when (reader.m0(options)) {
        // A null read for a present key throws at once. The arguments give the property name, then
        // the JSON name.
        0 -> key = stringAdapter.fromJson(reader)
                ?: throw c_2.m("key", "key", reader)
        1 -> name = stringAdapter.fromJson(reader)
                ?: throw c_2.m("name", "name", reader)
        2 -> price = priceAdapter.fromJson(reader)
                ?: throw c_2.m("price", "price", reader)
        // The property imageUrl and the JSON key image_url differ, so both are passed.
        3 -> imageUrl = stringAdapter.fromJson(reader)
                ?: throw c_2.m("imageUrl", "image_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.s0()
          reader.u0()
          continue
        }
      }
    }
    reader.i()
    // Each required key must have appeared. A missing key only throws after the whole object has
    // been read.
    return RemoteVehicleLayoutCategory(
        key = key ?: throw c_2.g("key", "key", reader),
        name = name ?: throw c_2.g("name", "name", reader),
        price = price ?: throw c_2.g("price", "price", reader),
        imageUrl = imageUrl ?: throw c_2.g("imageUrl", "image_url", reader)
    )
  }

  override fun toJson(writer: b0_2, value_: RemoteVehicleLayoutCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.G("key")
    stringAdapter.toJson(writer, value_.key)
    writer.G("name")
    stringAdapter.toJson(writer, value_.name)
    writer.G("price")
    // price goes through its own BigDecimal adapter, not the string one.
    priceAdapter.toJson(writer, value_.price)
    writer.G("image_url")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.l()
  }

  /**
   * Capacity 49 is 21 for the prefix, 27 for the name and 1 for ')'.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RemoteVehicleLayoutCategory").append(')') }
}
