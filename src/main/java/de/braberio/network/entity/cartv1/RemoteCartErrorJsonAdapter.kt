/*
 * Converts RemoteCartError to and from a JSON object with the two string fields code and message,
 * and one Moshi string adapter serves both fields. fromJson matches each key against the options
 * table, fills local variables and builds the error only after the object is closed. toJson writes
 * both fields in a fixed order.
 */
package de.braberio.network.entity.cartv1

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteCartErrorJsonAdapter(moshi: Moshi) :
  JsonAdapter<RemoteCartError>() {
  /**
   * selectName returns index 0 or 1 in this order, so the when branches in fromJson must change
   * with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * The capacity 37 is the exact length of the fixed text: 21 plus 15 plus 1 characters.
   */
  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(RemoteCartError)") }

  override fun fromJson(reader: JsonReader): RemoteCartError {
    var code: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "code", "code", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "message", "message", reader)
      }
    }
    reader.endObject()
    return RemoteCartError(
      code = code ?: throw Util.missingProperty("code", "code",
          reader),
      message = message ?: throw Util.missingProperty("message",
          "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteCartError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
