/*
 * Reads and writes RideStatusResponse as a JSON object with four required keys. Three string
 * fields share one String adapter, and the status goes through a RideStatus adapter that Moshi
 * resolves. fromJson collects values in any key order and skips unknown keys. It builds the object
 * only after endObject, throwing on any null or missing value. toJson emits the keys in
 * declaration order.
 */
package de.braberio.network.entity.ride

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import b10.RideStatus

class RideStatusResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RideStatusResponse>() {
  /**
   * The index of each name decides which when branch handles it: ride_uuid is 0 and status is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "ride_uuid",
    "from_stop_uuid",
    "to_stop_uuid",
    "status",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
    String::class.java,
    emptySet(),
    "rideUuid",
  )

  /**
   * How a status string becomes a RideStatus is left to whatever adapter Moshi supplies for that
   * type.
   */
  private val statusAdapter: JsonAdapter<RideStatus> = moshi.adapter<RideStatus>(
    RideStatus::class.java,
    emptySet(),
    "status",
  )

  override fun fromJson(reader: JsonReader): RideStatusResponse {
    reader.beginObject()
    var rideUuid: String? = null
    var fromStopUuid: String? = null
    var toStopUuid: String? = null
    var status: RideStatus? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any field throws immediately rather than being treated as absent.
          rideUuid = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("rideUuid", "ride_uuid", reader)
        }
        1 -> {
          fromStopUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "fromStopUuid",
            "from_stop_uuid",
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
          status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned at the next key,
          // even when the unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    // Required values are checked only after the object is closed, so missing keys are reported in
    // constructor order, rideUuid before fromStopUuid.
    reader.endObject()
    return RideStatusResponse(
      rideUuid = rideUuid ?: throw
      Util.missingProperty("rideUuid", "ride_uuid", reader),
      fromStopUuid = fromStopUuid ?: throw
      Util.missingProperty("fromStopUuid", "from_stop_uuid", reader),
      toStopUuid = toStopUuid ?: throw
      Util.missingProperty("toStopUuid", "to_stop_uuid", reader),
      status = status ?: throw Util.missingProperty("status", "status", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    response: RideStatusResponse?,
  ) {
    if (response == null) {
      // Null input is rejected; a nullable field must use nullSafe on this adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ride_uuid")
    stringAdapter.toJson(writer, response.rideUuid)
    writer.name("from_stop_uuid")
    stringAdapter.toJson(writer, response.fromStopUuid)
    writer.name("to_stop_uuid")
    stringAdapter.toJson(writer, response.toStopUuid)
    writer.name("status")
    statusAdapter.toJson(writer, response.status)
    writer.endObject()
  }

  /**
   * Capacity 40 is 21 for the prefix, 18 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("RideStatusResponse").append(')')
  }
}
