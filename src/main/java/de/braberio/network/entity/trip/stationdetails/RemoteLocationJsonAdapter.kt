/*
 * Reads and writes RemoteLocation for Moshi. fromJson walks the object's keys and routes each
 * value into a nullable local by its index in options. After the object closes, it requires both
 * coordinates before building the result. toJson emits lat and then lon. One adapter for primitive
 * doubles, fetched from Moshi at construction, serves both fields.
 */
package de.braberio.network.entity.trip.stationdetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteLocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoteLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "latitude")

  override fun fromJson(reader: JsonReader): RemoteLocation {
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows the order in options: 0 is "lat" and 1 is "lon". Any other key gives -1,
      // and its name and value are both skipped, so extra fields are tolerated.
      when (reader.selectName(options)) {
        0 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "lat", reader)
        1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "lon", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null. For example, {"lat":1.0} throws a
    // missing-property error for longitude.
    return RemoteLocation(
      latitude = latitude ?: throw Util.missingProperty("latitude", "lat", reader),
      longitude = longitude ?: throw Util.missingProperty("longitude", "lon", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: RemoteLocation?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("lon")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("RemoteLocation").append(')')
  }
}
