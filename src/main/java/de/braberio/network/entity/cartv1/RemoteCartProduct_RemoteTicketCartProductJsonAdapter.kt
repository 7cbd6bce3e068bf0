/*
 * Converts the ticket cart product to and from a JSON object with the string keys id,
 * passengerType and type and a nested trip. The strings share one adapter; trip goes to the
 * adapter Moshi supplies for RemoteCartTrip. Reading accepts keys in any order, skips unknown
 * ones, and builds the product after endObject, so all four keys must be present and non-null.
 * Writing emits id, passengerType, trip, type.
 */
package de.braberio.network.entity.cartv1

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.braberio.network.entity.cartv1.ticket.RemoteCartTrip

class RemoteCartProduct_RemoteTicketCartProductJsonAdapter(moshi: Moshi) : JsonAdapter<`RemoteCartProduct$RemoteTicketCartProduct`>() {
  /**
   * Index order here, id 0 through type 3, is what the when branches below assume.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "passengerType", "trip", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Any failure inside trip comes from this adapter and propagates out of this fromJson.
   */
  private val remoteCartTripAdapter: JsonAdapter<RemoteCartTrip> = moshi.adapter(RemoteCartTrip::class.java, emptySet(), "trip")

  override fun toString(): String = "GeneratedJsonAdapter(RemoteCartProduct.RemoteTicketCartProduct)"

  override fun fromJson(reader: JsonReader): `RemoteCartProduct$RemoteTicketCartProduct` {
    var id: String? = null
    var passengerType: String? = null
    var trip: RemoteCartTrip? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> passengerType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passengerType", "passengerType", reader)
        // A JSON null trip throws here at once; an absent trip is caught only after endObject.
        2 -> trip = remoteCartTripAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trip", "trip", reader)
        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return `RemoteCartProduct$RemoteTicketCartProduct`(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        passengerType = passengerType ?: throw Util.missingProperty("passengerType", "passengerType", reader),
        trip = trip ?: throw Util.missingProperty("trip", "trip", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: `RemoteCartProduct$RemoteTicketCartProduct`?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("passengerType")
    stringAdapter.toJson(writer, value_.passengerType)
    writer.name("trip")
    // trip is written by the same RemoteCartTrip adapter that reads it.
    remoteCartTripAdapter.toJson(writer, value_.trip)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
