/*
 * Reads and writes AncillaryOfferRequestParams as a JSON object whose purchase_requests array
 * holds AncillaryOfferParam entries. Conversion of each element is delegated to the list adapter
 * obtained from Moshi, which resolves the element adapter itself. This class handles only the
 * enclosing object, unknown keys and the required-field checks.
 */
package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AncillaryOfferRequestParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AncillaryOfferRequestParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("purchase_requests")

  /**
   * The element type is built with Types.newParameterizedType because a plain List class would
   * lose the element type that Moshi needs to choose the element adapter.
   */
  private val listOfAncillaryOfferParamAdapter: JsonAdapter<List<AncillaryOfferParam>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AncillaryOfferParam::class.java),
      emptySet(), "purchaseRequests")

  override fun fromJson(reader: JsonReader): AncillaryOfferRequestParams {
    var purchaseRequests: List<AncillaryOfferParam>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null array throws here, while an empty array [] is accepted and yields an empty
        // list.
        0 -> purchaseRequests = listOfAncillaryOfferParamAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("purchaseRequests", "purchase_requests", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If purchase_requests never appeared, construction fails with missingProperty once the object
    // has been fully read.
    return AncillaryOfferRequestParams(
        purchaseRequests = purchaseRequests ?: throw Util.missingProperty("purchaseRequests",
            "purchase_requests", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AncillaryOfferRequestParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("purchase_requests")
    // Each element is written through the AncillaryOfferParam adapter, nested inside this single
    // key.
    listOfAncillaryOfferParamAdapter.toJson(writer, value_.purchaseRequests)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AncillaryOfferRequestParams)"
}
