/*
 * Converts AncillaryOfferUserParam to and from a JSON object holding purchase_index and a seats
 * array. fromJson fills two nullable locals while scanning keys in any order, skips keys outside
 * options, and builds the object only once both are present. The seats elements are handled by the
 * list adapter Moshi supplies for RemoteRequestSeat. toJson writes both keys in a fixed order.
 */
package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AncillaryOfferUserParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AncillaryOfferUserParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("purchase_index", "seats")

  /**
   * Uses the primitive int type, so purchase_index must be a JSON number.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "purchaseIndex")

  private val listOfRemoteRequestSeatAdapter: JsonAdapter<List<RemoteRequestSeat>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemoteRequestSeat::class.java),
      emptySet(), "seats")

  override fun fromJson(reader: JsonReader): AncillaryOfferUserParam {
    var purchaseIndex: Int? = null
    var seats: List<RemoteRequestSeat>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null purchase_index throws unexpectedNull at once, so the locals stay null only when
        // their key is absent.
        0 -> purchaseIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "purchaseIndex", "purchase_index", reader)
        // An empty seats array is accepted, but a JSON null is rejected.
        1 -> seats = listOfRemoteRequestSeatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("seats", "seats", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"purchase_index":2} ends with seats still null and throws missingProperty for
    // seats.
    return AncillaryOfferUserParam(
        purchaseIndex = purchaseIndex ?: throw Util.missingProperty("purchaseIndex",
            "purchase_index", reader),
        seats = seats ?: throw Util.missingProperty("seats", "seats", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AncillaryOfferUserParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("purchase_index")
    intAdapter.toJson(writer, value_.purchaseIndex)
    writer.name("seats")
    // Each seat is written by the RemoteRequestSeat element adapter inside the seats array.
    listOfRemoteRequestSeatAdapter.toJson(writer, value_.seats)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AncillaryOfferUserParam)"
}
