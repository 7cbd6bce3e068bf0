/*
 * Converts LocalFlixDateTime to and from a JSON object keyed timestamp and tz, using a Long
 * adapter and a String adapter from the given Moshi instance. fromJson reads keys in any order,
 * keeps the last value of a repeated key, skips unknown ones, and constructs the value only after
 * endObject. toJson always writes timestamp before tz.
 */
package de.braberio.storage.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class LocalFlixDateTimeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LocalFlixDateTime>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "tz")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "epochSecond")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tz")

  public override fun toString(): String = "GeneratedJsonAdapter(LocalFlixDateTime)"

  public override fun fromJson(reader: JsonReader): LocalFlixDateTime {
    var epochSecond: Long? = null
    var tz: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The property is epochSecond but the JSON key is timestamp, so both names are passed and
        // a null error can report each.
        0 -> epochSecond = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("epochSecond", "timestamp", reader)
        1 -> tz = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tz", "tz", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"tz":"UTC"} alone reaches this point and fails with a missing-property error
    // for epochSecond.
    return LocalFlixDateTime(
        epochSecond = epochSecond ?: throw Util.missingProperty("epochSecond", "timestamp", reader),
        tz = tz ?: throw Util.missingProperty("tz", "tz", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LocalFlixDateTime?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.epochSecond)
    writer.name("tz")
    stringAdapter.toJson(writer, value_.tz)
    writer.endObject()
  }
}
