/*
 * Converts a RemotePassengerTrip to and from a JSON object. Nested values go to adapters obtained
 * from Moshi: one for the uid string, one shared by "from" and "to", one for RemoteDateTime and
 * one for the list of RemotePassenger. All five keys are required and may not be null when read.
 * fromJson fills its locals in one pass and checks for absent keys only after endObject.
 */
package de.braberio.network.entity.passenger

import com.squareup.moshi.internal.Util
import de.braberio.network.entity.RemoteDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class RemotePassengerTripJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemotePassengerTrip>() {
  /**
   * Indices 0 to 4 match the when branches in fromJson in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("real_trip_uid", "from", "to",
      "departure", "passengers")

  private val tripUidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tripUid")

  /**
   * Shared by "from" and "to", since both hold a RemotePassengerDestination.
   */
  private val fromAdapter: JsonAdapter<RemotePassengerDestination> =
      moshi.adapter(RemotePassengerDestination::class.java, emptySet(), "from")

  private val departureAdapter: JsonAdapter<RemoteDateTime> =
      moshi.adapter(RemoteDateTime::class.java, emptySet(), "departure")

  /**
   * newParameterizedType builds the List<RemotePassenger> type, so Moshi returns a list adapter
   * that decodes each element with the adapter it holds for RemotePassenger. An empty array gives
   * an empty list, which passes the null check.
   */
  private val passengersAdapter: JsonAdapter<List<RemotePassenger>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemotePassenger::class.java),
      emptySet(), "passengers")

  public override fun fromJson(reader: JsonReader): RemotePassengerTrip {
    var tripUid: String? = null
    var from: RemotePassengerDestination? = null
    var to: RemotePassengerDestination? = null
    var departure: RemoteDateTime? = null
    var passengers: List<RemotePassenger>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tripUid = tripUidAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("tripUid", "real_trip_uid", reader)
        1 -> from = fromAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
        // "to" is decoded with fromAdapter, the same adapter as "from".
        2 -> to = fromAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
        3 -> departure = departureAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("departure", "departure", reader)
        // A null list throws here; if any single passenger fails to decode, its exception
        // propagates and the whole trip fails.
        4 -> passengers = passengersAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("passengers", "passengers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the first absent key in argument order is reported, for example tripUid before
    // passengers.
    return RemotePassengerTrip(
        tripUid = tripUid ?: throw Util.missingProperty("tripUid", "real_trip_uid", reader),
        from = from ?: throw Util.missingProperty("from", "from", reader),
        to = to ?: throw Util.missingProperty("to", "to", reader),
        departure = departure ?: throw Util.missingProperty("departure", "departure", reader),
        passengers = passengers ?: throw Util.missingProperty("passengers", "passengers", reader)
    )
  }

  /**
   * Writes the five keys in the same order as options, with "from" and "to" both going through
   * fromAdapter.
   */
  public override fun toJson(writer: JsonWriter, value_: RemotePassengerTrip?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("real_trip_uid")
    tripUidAdapter.toJson(writer, value_.tripUid)
    writer.name("from")
    fromAdapter.toJson(writer, value_.from)
    writer.name("to")
    fromAdapter.toJson(writer, value_.to)
    writer.name("departure")
    departureAdapter.toJson(writer, value_.departure)
    writer.name("passengers")
    passengersAdapter.toJson(writer, value_.passengers)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RemotePassengerTrip)"
}
