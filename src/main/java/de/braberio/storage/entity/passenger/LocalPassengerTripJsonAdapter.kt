/*
 * Converts LocalPassengerTrip to and from a JSON object whose from and to entries are nested
 * destination objects and whose passengers entry is an array of passenger objects. fromJson
 * collects each key's value into a local and builds the trip only after the object closes, while
 * toJson writes the five keys in fixed order. Nested values go to adapters that Moshi supplies, so
 * their rules, such as the required keys of each passenger, apply inside this read.
 */
package de.braberio.storage.entity.passenger

import com.squareup.moshi.internal.Util
import de.braberio.storage.entity.LocalFlixDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LocalPassengerTripJsonAdapter(moshi: Moshi) : JsonAdapter<LocalPassengerTrip>() {
  /**
   * selectName returns the index in this list, so 0 is real_trip_uid and 4 is passengers; the when
   * branches rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("real_trip_uid", "from", "to",
      "departure", "passengers")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "tripUid")

  /**
   * One adapter serves both from and to; the label from is only Moshi's name for lookup errors.
   */
  private val passengerDestinationAdapter: JsonAdapter<LocalPassengerDestination> =
      moshi.adapter<LocalPassengerDestination>(LocalPassengerDestination::class.java, emptySet(),
      "from")

  private val flixDateTimeAdapter: JsonAdapter<LocalFlixDateTime> =
      moshi.adapter<LocalFlixDateTime>(LocalFlixDateTime::class.java, emptySet(), "departure")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi builds a list adapter that reads
   * each element with the LocalPassenger adapter.
   */
  private val listOfLocalPassengerAdapter: JsonAdapter<List<LocalPassenger>> =
      moshi.adapter<List<LocalPassenger>>(Types.newParameterizedType(List::class.java,
      LocalPassenger::class.java), emptySet(), "passengers")

  override fun fromJson(reader: JsonReader): LocalPassengerTrip? {
    var tripUid: String? = null
    var from: LocalPassengerDestination? = null
    var to: LocalPassengerDestination? = null
    var departure: LocalFlixDateTime? = null
    var passengers: List<LocalPassenger>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            tripUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripUid",
                "real_trip_uid", reader)
        }
        1 -> {
            from = passengerDestinationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from",
                "from", reader)
        }
        2 -> {
            to = passengerDestinationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to",
                "to", reader)
        }
        3 -> {
            departure = flixDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("departure",
                "departure", reader)
        }
        4 -> {
            // An empty array is accepted and gives an empty list; a JSON null here, or any
            // passenger element that fails, rejects the whole trip.
            passengers = listOfLocalPassengerAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("passengers", "passengers", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every key is required, so a trip without departure, for instance, throws
    // Util.missingProperty naming departure once the whole object has been consumed.
    return LocalPassengerTrip(
        tripUid = tripUid ?: throw Util.missingProperty("tripUid", "real_trip_uid", reader),
        from = from ?: throw Util.missingProperty("from", "from", reader),
        to = to ?: throw Util.missingProperty("to", "to", reader),
        departure = departure ?: throw Util.missingProperty("departure", "departure", reader),
        passengers = passengers ?: throw Util.missingProperty("passengers", "passengers", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LocalPassengerTrip?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("real_trip_uid")
    stringAdapter.toJson(writer, value_.tripUid)
    writer.name("from")
    passengerDestinationAdapter.toJson(writer, value_.from)
    writer.name("to")
    passengerDestinationAdapter.toJson(writer, value_.to)
    writer.name("departure")
    flixDateTimeAdapter.toJson(writer, value_.departure)
    writer.name("passengers")
    listOfLocalPassengerAdapter.toJson(writer, value_.passengers)
    writer.endObject()
  }

  /**
   * Capacity 40 equals the appended length: 21 + 18 + 1 characters.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LocalPassengerTrip").append(')')
  }
}
