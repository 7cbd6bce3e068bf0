/*
 * Converts between RidePlannedResponse and a JSON object with four snake_case keys. Each value is
 * handed to a Moshi adapter built once in the constructor: a String adapter for the three text
 * fields and a list adapter for the stops. fromJson accepts the keys in any order and stores them
 * in nullable locals. Only after the object closes does it build the result, so a key that is
 * absent or explicitly null fails the whole read. toJson writes the same four keys in a fixed
 * order.
 */
package de.braberio.network.entity.ride

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RidePlannedResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RidePlannedResponse>() {
  /**
   * The position of each name here is the index selectName returns, so it must stay in step with
   * the 0..3 branches in fromJson; reordering one without the other swaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "ride_uuid",
    "line_code",
    "destination_stop_name",
    "stops",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
    String::class.java,
    emptySet(),
    "rideUuid",
  )

  /**
   * The parameterized type keeps the RemoteStop element type, which a plain List class would lose
   * to erasure.
   */
  private val stopsAdapter: JsonAdapter<List<RemoteStop>> =
      moshi.adapter<List<RemoteStop>>(
          Types.newParameterizedType(List::class.java, RemoteStop::class.java),
          emptySet(),
          "stops",
      )

  override fun fromJson(reader: JsonReader): RidePlannedResponse {
    reader.beginObject()
    var rideUuid: String? = null
    var lineCode: String? = null
    var lineLastStop: String? = null
    var stops: List<RemoteStop>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here, while a missing key is only caught after the loop;
          // a repeated key simply overwrites the earlier value.
          rideUuid = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("rideUuid", "ride_uuid", reader)
        }
        1 -> {
          lineCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "lineCode",
            "line_code",
            reader,
          )
        }

        2 -> {
          lineLastStop = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "lineLastStop",
            "destination_stop_name",
            reader,
          )
        }

        3 -> {
          stops = stopsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stops", "stops", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returns -1 without consuming an unmatched name, so both the name and its
          // whole value must be skipped before the next key.
          reader.skipValue()
        }
      }
    }
    // Each missing key throws missingProperty; for example, an object holding only ride_uuid and
    // line_code fails on lineLastStop first.
    reader.endObject()
    return RidePlannedResponse(
      rideUuid = rideUuid ?: throw
      Util.missingProperty("rideUuid", "ride_uuid", reader),
      lineCode = lineCode ?: throw
      Util.missingProperty("lineCode", "line_code", reader),
      lineLastStop = lineLastStop ?: throw
      Util.missingProperty("lineLastStop", "destination_stop_name", reader),
      stops = stops ?: throw
      Util.missingProperty("stops", "stops", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    response: RidePlannedResponse?,
  ) {
    if (response == null) {
      // Writing null is refused; callers that need a null JSON value wrap this adapter with
      // nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ride_uuid")
    stringAdapter.toJson(writer, response.rideUuid)
    writer.name("line_code")
    stringAdapter.toJson(writer, response.lineCode)
    writer.name("destination_stop_name")
    stringAdapter.toJson(writer, response.lineLastStop)
    writer.name("stops")
    stopsAdapter.toJson(writer, response.stops)
    writer.endObject()
  }

  /**
   * Capacity 41 is exactly 21 for the prefix, 19 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("RidePlannedResponse").append(')')
  }
}
