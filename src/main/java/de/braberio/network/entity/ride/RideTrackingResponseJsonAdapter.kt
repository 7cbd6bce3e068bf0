/*
 * Maps RideTrackingResponse to and from a JSON object with four required keys. Coordinates go
 * through a nested RemoteCoordinates adapter, and the three strings share one String adapter.
 * fromJson reads keys in any order into nullable locals, skips unknown names, and throws on an
 * explicit null or an absent key. toJson writes ride_uuid, coordinates, to_stop_uuid and
 * vehicle_type in that fixed order.
 */
package de.braberio.network.entity.ride

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.braberio.network.entity.RemoteCoordinates

class RideTrackingResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RideTrackingResponse>() {
  /**
   * These indexes 0..3 are the when branches below, so coordinates is matched as 1 and
   * vehicle_type as 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "ride_uuid",
    "coordinates",
    "to_stop_uuid",
    "vehicle_type",
  )

  /**
   * A single String adapter serves rideUuid, toStopUuid and vehicleType alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
    String::class.java,
    emptySet(),
    "rideUuid",
  )

  /**
   * The coordinates object is read whole by this adapter, so this class sees only its result.
   */
  private val coordinatesAdapter: JsonAdapter<RemoteCoordinates> = moshi.adapter<RemoteCoordinates>(
    RemoteCoordinates::class.java,
    emptySet(),
    "coordinates",
  )

  override fun fromJson(reader: JsonReader): RideTrackingResponse {
    reader.beginObject()
    var rideUuid: String? = null
    var coordinates: RemoteCoordinates? = null
    var toStopUuid: String? = null
    var vehicleType: String? = null
    while (reader.hasNext()) {
      // Every named key is matched against options, and only an index of -1 takes the skip branch.
      when (reader.selectName(options)) {
        0 -> {
          rideUuid = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("rideUuid", "ride_uuid", reader)
        }
        1 -> {
          coordinates = coordinatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "coordinates",
            "coordinates",
            reader,
          )
        }
        2 -> {
          toStopUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "toStopUuid",
            "to_stop_uuid",
            reader,
          )
        }
        3 -> {
          vehicleType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "vehicleType",
            "vehicle_type",
            reader,
          )
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The constructor is reached only when all four locals are set; a missing coordinates key, for
    // example, throws missingProperty naming both coordinates and its JSON key.
    reader.endObject()
    return RideTrackingResponse(
      rideUuid = rideUuid ?: throw
      Util.missingProperty("rideUuid", "ride_uuid", reader),
      coordinates = coordinates ?: throw
      Util.missingProperty("coordinates", "coordinates", reader),
      toStopUuid = toStopUuid ?: throw
      Util.missingProperty("toStopUuid", "to_stop_uuid", reader),
      vehicleType = vehicleType ?: throw
      Util.missingProperty("vehicleType", "vehicle_type", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    response: RideTrackingResponse?,
  ) {
    if (response == null) {
      // Rejects null so the output is always a full object; wrap with nullSafe to allow null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ride_uuid")
    stringAdapter.toJson(writer, response.rideUuid)
    writer.name("coordinates")
    coordinatesAdapter.toJson(writer, response.coordinates)
    writer.name("to_stop_uuid")
    stringAdapter.toJson(writer, response.toStopUuid)
    writer.name("vehicle_type")
    stringAdapter.toJson(writer, response.vehicleType)
    writer.endObject()
  }

  /**
   * Capacity 42 is 21 for the prefix, 20 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("RideTrackingResponse").append(')')
  }
}
