/*
 * Converts PassengerResponse to and from JSON. fromJson walks the object's keys, hands the trips
 * array to a Moshi list adapter and builds the class, while toJson writes the single trips field
 * back.
 */
package de.braberio.network.entity.passenger

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

public class PassengerResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PassengerResponse>() {
  /**
   * selectName returns 0 for this one key and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("trips")

  private val tripsAdapter: JsonAdapter<List<RemotePassengerTrip>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemotePassengerTrip::class.java), emptySet(),
      "trips")

  override fun toString(): String = "GeneratedJsonAdapter(PassengerResponse)"

  override fun fromJson(reader: JsonReader): PassengerResponse {
    reader.beginObject()
    var trips: List<RemotePassengerTrip>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1-> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for trips throws instead of being stored, and a repeated key overwrites the
        // earlier list.
        0 -> trips = tripsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trips", "trips",
            reader)
      }
    }
    reader.endObject()
    // Reaching this point with trips still null means the key never appeared, so this throws.
    return PassengerResponse(
        trips = trips ?: throw Util.missingProperty("trips", "trips", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PassengerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trips")
    tripsAdapter.toJson(writer, value_.trips)
    writer.endObject()
  }
}
