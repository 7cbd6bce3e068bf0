/*
 * Converts AncillaryOfferParam to and from JSON; it has three required fields and an optional
 * user_params list. fromJson records in mask whether user_params appeared. If it did, the primary
 * constructor is called directly. Otherwise the Kotlin synthetic defaults constructor is looked up
 * once, cached in constructor, and invoked so that userParams takes its declared default. toJson
 * writes all four names in a fixed order.
 */
package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AncillaryOfferParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AncillaryOfferParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reference_id", "product_type",
      "amount", "user_params")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "referenceId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "amount")

  /**
   * Unlike the other adapters, a null result is accepted here, so user_params: null leaves
   * userParams null without an error.
   */
  private val nullableListOfAncillaryOfferUserParamAdapter:
      JsonAdapter<List<AncillaryOfferUserParam>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AncillaryOfferUserParam::class.java), emptySet(),
          "userParams")

  @Volatile
  private var constructor: Constructor<AncillaryOfferParam>? = null

  override fun fromJson(reader: JsonReader): AncillaryOfferParam {
    var referenceId: String? = null
    var productTypeId: String? = null
    var amount: Int? = null
    var userParams: List<AncillaryOfferUserParam>? = null
    // A set bit marks a parameter that should take its default. -1 starts with every bit set, and
    // only bit 3 (value 8, the fourth parameter) belongs to a parameter that has a default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> referenceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referenceId",
            "reference_id", reader)
        1 -> productTypeId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productTypeId", "product_type", reader)
        2 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        3 -> {
          userParams = nullableListOfAncillaryOfferUserParamAdapter.fromJson(reader)
          // Clears bit 3 even when the value read is null, because an explicit null still counts
          // as assigned: -1 and 0xfffffff7 gives 0xfffffff7.
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is true only if user_params was read. For JSON without that key, mask stays -1 and the
    // else branch runs.
    if (mask == 0xfffffff7.toInt()) {
      // All parameters with reflection defaults are assigned.
      return AncillaryOfferParam(
          referenceId = referenceId ?: throw Util.missingProperty("referenceId", "reference_id",
              reader),
          productTypeId = productTypeId ?: throw Util.missingProperty("productTypeId",
              "product_type", reader),
          amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
          userParams = userParams
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AncillaryOfferParam> = this.constructor ?:
          AncillaryOfferParam::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
      // Arguments follow the synthetic signature looked up above: the four fields, then mask, then
      // a null marker. With bit 3 set, the constructor ignores the passed null userParams and
      // applies the default.
      return localConstructor.newInstance(
          referenceId ?: throw Util.missingProperty("referenceId", "reference_id", reader),
          productTypeId ?: throw Util.missingProperty("productTypeId", "product_type", reader),
          amount ?: throw Util.missingProperty("amount", "amount", reader),
          userParams,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AncillaryOfferParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reference_id")
    stringAdapter.toJson(writer, value_.referenceId)
    writer.name("product_type")
    stringAdapter.toJson(writer, value_.productTypeId)
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("user_params")
    // A null list is passed to the nullable adapter rather than skipped, so whether null appears
    // in the output depends on the writer's null handling.
    nullableListOfAncillaryOfferUserParamAdapter.toJson(writer, value_.userParams)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AncillaryOfferParam)"
}
