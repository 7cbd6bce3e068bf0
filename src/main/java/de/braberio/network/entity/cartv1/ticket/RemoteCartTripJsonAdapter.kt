/*
 * Converts RemoteCartTrip to and from JSON with Moshi, using three field adapters: one for
 * strings, one for stations and one for the ride list. fromJson collects the eight keys in any
 * order into nullable locals and builds the trip after the object closes. Arrival, departure, id,
 * legacyId and type are required, while destination, rides and start may be null or absent. toJson
 * writes all eight keys in declaration order.
 */
package de.braberio.network.entity.cartv1.ticket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteCartTripJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoteCartTrip>() {
  /**
   * The order must match the when indices 0 to 7 in fromJson; reordering this list without
   * changing the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("arrival", "departure",
      "destination", "id", "legacyId", "rides", "start", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "arrival")

  private val stationAdapter: JsonAdapter<RemoteCartStation?> =
      moshi.adapter(RemoteCartStation::class.java, emptySet(), "destination")

  /**
   * Built from the parameterized type List<RemoteCartRide>, so Moshi reads each element through
   * the adapter it holds for RemoteCartRide.
   */
  private val ridesAdapter: JsonAdapter<List<RemoteCartRide>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemoteCartRide::class.java),
      emptySet(), "rides")

  override fun fromJson(reader: JsonReader): RemoteCartTrip {
    var arrival: String? = null
    var departure: String? = null
    var destination: RemoteCartStation? = null
    var id: String? = null
    var legacyId: String? = null
    var rides: List<RemoteCartRide>? = null
    var start: RemoteCartStation? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> arrival = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arrival",
          "arrival", reader)
      1 -> departure = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("departure",
          "departure", reader)
      2 -> destination = stationAdapter.fromJson(reader)
      3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
      // legacyId is read as a String here, whereas rides and stations read their legacyId as an
      // Int.
      4 -> legacyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legacyId",
          "legacyId", reader)
      // Absent or null rides leave the list null, while an empty JSON array gives an empty list.
      5 -> rides = ridesAdapter.fromJson(reader)
      6 -> start = stationAdapter.fromJson(reader)
      7 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteCartTrip(arrival ?: throw Util.missingProperty("arrival", "arrival", reader),
        departure ?: throw Util.missingProperty("departure", "departure", reader), destination,
        id ?: throw Util.missingProperty("id", "id", reader), legacyId ?:
        throw Util.missingProperty("legacyId", "legacyId", reader), rides, start, type ?:
        throw Util.missingProperty("type", "type", reader))
  }

  override fun toJson(writer: JsonWriter, value: RemoteCartTrip?) {
    // A null trip cannot be written directly; callers that need to write null must wrap this
    // adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("arrival")
    stringAdapter.toJson(writer, value.arrival)
    writer.name("departure")
    stringAdapter.toJson(writer, value.departure)
    writer.name("destination")
    stationAdapter.toJson(writer, value.destination)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("legacyId")
    stringAdapter.toJson(writer, value.legacyId)
    writer.name("rides")
    ridesAdapter.toJson(writer, value.rides)
    writer.name("start")
    stationAdapter.toJson(writer, value.start)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  /**
   * 36 = 21 prefix characters + 14 for the type name + 1 for the closing bracket.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RemoteCartTrip").append(')') }
}
