/*
 * Reads and writes RemoteSearchTripStation as a six-key JSON object, for Moshi. fromJson walks the
 * object once, matches each key through the options table and stores the parsed value in a
 * nullable local. After endObject it fills the constructor and rejects any required field that
 * never arrived. Only warning may be null or absent, and toJson writes the keys in the same fixed
 * order, id first and warning last.
 */
package de.braberio.network.entity.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.braberio.network.entity.RemoteCoordinates

class RemoteSearchTripStationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteSearchTripStation>() {

  /**
   * selectName returns an index into this list, so its order must match branches 0 to 5 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "uuid",
      "name",
      "full_address",
      "location",
      "warning"
  )

  /**
   * An adapter for primitive long. id is held in a Long? local so that its absence can be
   * detected.
   */
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

  /**
   * Shared by uuid, name and full_address.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "uuid")

  private val coordinatesAdapter: JsonAdapter<RemoteCoordinates> =
      moshi.adapter(RemoteCoordinates::class.java, emptySet(), "location")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "warning")

  override fun fromJson(reader: JsonReader): RemoteSearchTripStation {

    var id: Long? = null
    var uuid: String? = null
    var name: String? = null
    var fullAddress: String? = null
    var location: RemoteCoordinates? = null
    var warning: String? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, "id": 42 gives id = 42L. A null result is rejected here with
        // unexpectedNull("id","id").
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> fullAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullAddress", "full_address", reader)
        4 -> location = coordinatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)
        // There is no null check here: a JSON null or a missing warning leaves the station's
        // warning null.
        5 -> warning = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // Example: an object with every key except full_address throws
    // missingProperty("fullAddress","full_address") here, naming both the Kotlin property and the
    // JSON key.
    return RemoteSearchTripStation(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        fullAddress = fullAddress ?: throw Util.missingProperty("fullAddress", "full_address", reader),
        location = location ?: throw Util.missingProperty("location", "location", reader),
        warning = warning
    )
  }

  override fun toJson(writer: JsonWriter, value: RemoteSearchTripStation?) {

    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()

    writer.name("id")
    longAdapter.toJson(writer, value.id)

    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)

    writer.name("name")
    stringAdapter.toJson(writer, value.name)

    writer.name("full_address")
    stringAdapter.toJson(writer, value.fullAddress)

    writer.name("location")
    coordinatesAdapter.toJson(writer, value.location)

    writer.name("warning")
    // A null warning is written as a null value; whether the key is kept depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.warning)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RemoteSearchTripStation)"
}
