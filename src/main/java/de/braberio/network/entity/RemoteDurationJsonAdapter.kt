/*
 * Converts RemoteDuration to and from a JSON object with the integer keys hour and minutes, both
 * going through one Int adapter. Keys may come in any order and unknown ones are skipped; both
 * values must be present and non-null once the object closes, or reading throws. Writing emits
 * hour, then minutes.
 */
package de.braberio.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteDurationJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteDuration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hour", "minutes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "hour")

  override fun toString(): String = "GeneratedJsonAdapter(RemoteDuration)"

  override fun fromJson(reader: JsonReader): RemoteDuration {
    var hour: Int? = null
    var minutes: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> hour = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hour", "hour", reader)
        // Values are kept as given: {"hour": 1, "minutes": 75} yields hour 1 and minutes 75, not 2
        // and 15, and negative numbers pass too.
        1 -> minutes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minutes", "minutes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteDuration(
        hour = hour ?: throw Util.missingProperty("hour", "hour", reader),
        minutes = minutes ?: throw Util.missingProperty("minutes", "minutes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteDuration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hour")
    intAdapter.toJson(writer, value_.hour)
    writer.name("minutes")
    intAdapter.toJson(writer, value_.minutes)
    writer.endObject()
  }
}
