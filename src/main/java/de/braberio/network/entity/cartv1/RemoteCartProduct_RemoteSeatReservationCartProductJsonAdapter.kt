/*
 * Converts the seat reservation cart product to and from a JSON object with the string keys id,
 * seatReservationType, ticketId and type plus a seats array. Strings share one adapter; seats uses
 * an adapter Moshi builds for a list of RemoteCartSeatReservation. Reading accepts keys in any
 * order, skips unknown ones, and builds the product after endObject, so all five keys must be
 * present and non-null. Writing emits them in the order of options.
 */
package de.braberio.network.entity.cartv1

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.braberio.network.entity.cartv1.seats.RemoteCartSeatReservation

class RemoteCartProduct_RemoteSeatReservationCartProductJsonAdapter(moshi: Moshi) : JsonAdapter<`RemoteCartProduct$RemoteSeatReservationCartProduct`>() {
  /**
   * Indexes 0 to 4 follow this list, id, seats, seatReservationType, ticketId, type, and the when
   * below relies on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "seats", "seatReservationType", "ticketId", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The parameterized List type lets Moshi read the seats JSON array element by element; an empty
   * array gives an empty list and passes the null checks.
   */
  private val listOfRemoteCartSeatReservationAdapter: JsonAdapter<List<RemoteCartSeatReservation>> = moshi.adapter(Types.newParameterizedType(List::class.java, RemoteCartSeatReservation::class.java), emptySet(), "seats")

  override fun toString(): String = "GeneratedJsonAdapter(RemoteCartProduct.RemoteSeatReservationCartProduct)"

  override fun fromJson(reader: JsonReader): `RemoteCartProduct$RemoteSeatReservationCartProduct` {
    var id: String? = null
    var seats: List<RemoteCartSeatReservation>? = null
    var seatReservationType: String? = null
    var ticketId: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // Only a null seats value is rejected here; checks on the elements are left to the list
        // adapter.
        1 -> seats = listOfRemoteCartSeatReservationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seats", "seats", reader)
        2 -> seatReservationType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seatReservationType", "seatReservationType", reader)
        3 -> ticketId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketId", "ticketId", reader)
        4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A payload missing only ticketId is read in full and then fails here.
    return `RemoteCartProduct$RemoteSeatReservationCartProduct`(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        seats = seats ?: throw Util.missingProperty("seats", "seats", reader),
        seatReservationType = seatReservationType ?: throw Util.missingProperty("seatReservationType", "seatReservationType", reader),
        ticketId = ticketId ?: throw Util.missingProperty("ticketId", "ticketId", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: `RemoteCartProduct$RemoteSeatReservationCartProduct`?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("seats")
    listOfRemoteCartSeatReservationAdapter.toJson(writer, value_.seats)
    writer.name("seatReservationType")
    stringAdapter.toJson(writer, value_.seatReservationType)
    writer.name("ticketId")
    stringAdapter.toJson(writer, value_.ticketId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
