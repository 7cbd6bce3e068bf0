/*
 * Converts RemoteSubscribeNotificationParams to and from a JSON object holding one string array,
 * "channel_uids", which maps to channelIds. fromJson loops over the object's names, hands the
 * array to a Moshi list-of-String adapter and skips anything else. The result is built only after
 * endObject has consumed the closing brace.
 */
package de.braberio.network.entity.pushnotification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteSubscribeNotificationParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteSubscribeNotificationParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channel_uids")

  private val stringListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "channelIds")

  override fun fromJson(reader: JsonReader): RemoteSubscribeNotificationParams {
    var channelIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for the array throws here instead of producing an empty list.
        0 -> channelIds = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelIds",
            "channel_uids", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteSubscribeNotificationParams(
        channelIds = channelIds ?: throw Util.missingProperty("channelIds", "channel_uids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteSubscribeNotificationParams?) {
    // A top-level null is rejected, so callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel_uids")
    stringListAdapter.toJson(writer, value_.channelIds)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RemoteSubscribeNotificationParams)"
}
