/*
 * Converts RemoteDateTime to and from a JSON object, mapping the key timestamp to the property
 * epochSecond and tz to tz. Reading accepts the keys in any order and skips unknown ones with
 * their values. The object is built only after endObject, so both keys must appear with non-null
 * values. Writing emits timestamp, then tz.
 */
package de.braberio.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteDateTimeJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteDateTime>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "tz")

  /**
   * Both adapters are fetched once at construction and reused on every read and write.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "epochSecond")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tz")

  override fun toString(): String = "GeneratedJsonAdapter(RemoteDateTime)"

  override fun fromJson(reader: JsonReader): RemoteDateTime {
    var epochSecond: Long? = null
    var tz: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors name the property, then the JSON key: {"timestamp": null} fails naming both
        // epochSecond and timestamp.
        0 -> epochSecond = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("epochSecond", "timestamp", reader)
        1 -> tz = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tz", "tz", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteDateTime(
        epochSecond = epochSecond ?: throw Util.missingProperty("epochSecond", "timestamp", reader),
        tz = tz ?: throw Util.missingProperty("tz", "tz", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteDateTime?) {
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
