/*
 * Converts between JSON objects and `RemoteAvailability$RemoteAvailabilityOccupied` values with
 * Moshi. fromJson reads occupiedBy, type and available in any order into nullable locals, skips
 * any other key, and builds the value only after the object closes, so an explicit null fails at
 * once while a missing key fails at the end. toJson writes the same three keys in fixed order
 * through the delegate adapters taken from the Moshi instance at construction.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteAvailability_RemoteAvailabilityOccupiedJsonAdapter(moshi: Moshi) : JsonAdapter<`RemoteAvailability$RemoteAvailabilityOccupied`>() {
  /**
   * The index of each name here is the number selectName returns below, so this order and the when
   * branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("occupiedBy", "type", "available")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "occupiedBy")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "available")

  override fun toString(): String = "GeneratedJsonAdapter(RemoteAvailability.RemoteAvailabilityOccupied)"

  override fun fromJson(reader: JsonReader): `RemoteAvailability$RemoteAvailabilityOccupied` {
    var occupiedBy: List<String>? = null
    var type: String? = null
    var available: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value; an explicit JSON null throws at once,
        // naming the property.
        0 -> occupiedBy = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("occupiedBy", "occupiedBy", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        2 -> available = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("available", "available", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject, so every key the object held has been read; a key that never
    // appeared throws here.
    return `RemoteAvailability$RemoteAvailabilityOccupied`(
        occupiedBy = occupiedBy ?: throw Util.missingProperty("occupiedBy", "occupiedBy", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        available = available ?: throw Util.missingProperty("available", "available", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: `RemoteAvailability$RemoteAvailabilityOccupied`?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("occupiedBy")
    listOfStringAdapter.toJson(writer, value_.occupiedBy)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("available")
    booleanAdapter.toJson(writer, value_.available)
    writer.endObject()
  }
}
