/*
 * Reads and writes RemotePlatform JSON objects whose two string fields are both optional. One
 * nullable string adapter serves arrival and departure, and fromJson has no required-field checks,
 * so an empty object {} yields a platform with both values null.
 */
package de.braberio.network.entity.ride

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RemotePlatformJsonAdapter(moshi: Moshi) : JsonAdapter<RemotePlatform>() {
  private val options: JsonReader.Options = JsonReader.Options.of("arrival", "departure")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "arrival")

  override fun fromJson(reader: JsonReader): RemotePlatform {
    var arrival: String? = null
    var departure: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null or missing arrival is kept as null, and a repeated key keeps the last value read.
        0 -> arrival = stringAdapter.fromJson(reader)
        1 -> departure = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemotePlatform(
        arrival = arrival,
        departure = departure
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemotePlatform?) {
    // Only a null RemotePlatform itself is refused; null fields inside it are passed to
    // stringAdapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("arrival")
    stringAdapter.toJson(writer, value_.arrival)
    writer.name("departure")
    stringAdapter.toJson(writer, value_.departure)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RemotePlatform)"
}
