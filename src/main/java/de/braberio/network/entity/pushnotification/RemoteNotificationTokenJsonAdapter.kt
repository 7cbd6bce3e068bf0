/*
 * Converts RemoteNotificationToken to and from a two-field JSON object. One shared string adapter
 * reads and writes both "token_type" and "token". fromJson collects them in any order into
 * nullable locals, skips other names and builds the object only after endObject. toJson writes
 * token_type first, then token.
 */
package de.braberio.network.entity.pushnotification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteNotificationTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteNotificationToken>() {
  /**
   * The order here matters: selectName returns 0 for "token_type" and 1 for "token", which matches
   * the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token_type", "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tokenType")

  override fun fromJson(reader: JsonReader): RemoteNotificationToken {
    var tokenType: String? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tokenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenType",
            "token_type", reader)
        // If a key repeats, the later value wins, so {"token":"a","token":"b"} yields the token
        // "b".
        1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required, and tokenType is checked first, so an empty object reports
    // tokenType as missing.
    return RemoteNotificationToken(
        tokenType = tokenType ?: throw Util.missingProperty("tokenType", "token_type", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteNotificationToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token_type")
    stringAdapter.toJson(writer, value_.tokenType)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RemoteNotificationToken)"
}
