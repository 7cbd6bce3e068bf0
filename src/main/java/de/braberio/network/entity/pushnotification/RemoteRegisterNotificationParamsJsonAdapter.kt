/*
 * Converts RemoteRegisterNotificationParams to and from a JSON object whose "tokens" field is an
 * array of token objects. The list adapter comes from Moshi for List<RemoteNotificationToken>, so
 * each element goes through the token adapter. fromJson reads only "tokens" and skips other names,
 * and toJson writes the list back unchanged.
 */
package de.braberio.network.entity.pushnotification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteRegisterNotificationParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteRegisterNotificationParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tokens")

  /**
   * Types.newParameterizedType keeps the element type, which a plain List class would lose to
   * erasure.
   */
  private val tokenListAdapter: JsonAdapter<List<RemoteNotificationToken>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemoteNotificationToken::class.java),
      emptySet(), "tokens")

  override fun fromJson(reader: JsonReader): RemoteRegisterNotificationParams {
    var tokens: List<RemoteNotificationToken>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tokens = tokenListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokens",
            "tokens", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array gives an empty list and is accepted; only an absent or null "tokens" field
    // throws.
    return RemoteRegisterNotificationParams(
        tokens = tokens ?: throw Util.missingProperty("tokens", "tokens", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteRegisterNotificationParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tokens")
    tokenListAdapter.toJson(writer, value_.tokens)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RemoteRegisterNotificationParams)"
}
