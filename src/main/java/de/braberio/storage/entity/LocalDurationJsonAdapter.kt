/*
 * Converts LocalDuration to and from a JSON object with the integer keys hour and minutes, using
 * one Int adapter from the given Moshi instance for both fields. fromJson collects each known key
 * into a nullable local, skips unknown keys, and builds the value only after the object closes.
 * toJson writes both keys in a fixed order.
 */
package de.braberio.storage.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class LocalDurationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LocalDuration>() {
  /**
   * The index order here decides the when branches below: 0 is hour, 1 is minutes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hour", "minutes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "hour")

  public override fun toString(): String = "GeneratedJsonAdapter(LocalDuration)"

  public override fun fromJson(reader: JsonReader): LocalDuration {
    var hour: Int? = null
    var minutes: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a known key fails at once, while a repeated key overwrites the earlier
        // value.
        0 -> hour = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hour", "hour",
            reader)
        1 -> minutes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minutes",
            "minutes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LocalDuration(
        hour = hour ?: throw Util.missingProperty("hour", "hour", reader),
        minutes = minutes ?: throw Util.missingProperty("minutes", "minutes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LocalDuration?) {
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
