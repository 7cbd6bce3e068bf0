/*
 * Converts RemoteCartRide to and from JSON with Moshi, using field adapters fetched once at
 * construction. fromJson matches each key against a fixed name table and stores each value in a
 * nullable local. It builds the ride only after the object closes, so required fields are checked
 * whatever order the keys arrive in. toJson writes all four keys in declaration order.
 */
package de.braberio.network.entity.cartv1.ticket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteCartRideJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoteCartRide>() {
  /**
   * Positions here must match the when branches in fromJson: 0 destination, 1 id, 2 legacyId, 3
   * start.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("destination", "id", "legacyId",
      "start")

  /**
   * Serves both destination and start, since both have the type RemoteCartStation?.
   */
  private val destinationAdapter: JsonAdapter<RemoteCartStation?> =
      moshi.adapter(RemoteCartStation::class.java, emptySet(), "destination")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val legacyIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "legacyId")

  override fun fromJson(reader: JsonReader): RemoteCartRide {
    var destination: RemoteCartStation? = null
    var id: String? = null
    var legacyId: Int? = null
    var start: RemoteCartStation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> destination = destinationAdapter.fromJson(reader)
      // A key that is present with an explicit null fails here at once, while a key that is absent
      // is caught later by missingProperty.
      1 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
      2 -> legacyId = legacyIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legacyId",
          "legacyId", reader)
      3 -> start = destinationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteCartRide(destination, id ?: throw Util.missingProperty("id", "id", reader),
        legacyId ?: throw Util.missingProperty("legacyId", "legacyId", reader), start)
  }

  override fun toJson(writer: JsonWriter, value: RemoteCartRide?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("destination")
    destinationAdapter.toJson(writer, value.destination)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("legacyId")
    legacyIdAdapter.toJson(writer, value.legacyId)
    writer.name("start")
    destinationAdapter.toJson(writer, value.start)
    writer.endObject()
  }

  /**
   * The capacity 36 equals the output length: 21 characters for the prefix, 14 for the type name
   * and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RemoteCartRide").append(')') }
}
