/*
 * Reads and writes RemoteConfirmNotificationParams as a JSON object with one string field,
 * "push_uid", which maps to pushId. fromJson scans the object, keeps the last "push_uid" value and
 * skips unknown names together with their values. toJson always emits exactly that one field.
 */
package de.braberio.network.entity.pushnotification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteConfirmNotificationParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteConfirmNotificationParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("push_uid")

  /**
   * The "pushId" argument only names the property in error messages; the JSON name that is matched
   * comes from options.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pushId")

  override fun fromJson(reader: JsonReader): RemoteConfirmNotificationParams {
    var pushId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pushId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushId",
            "push_uid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null for "push_uid" throws while it is being read, and an absent key throws here,
    // giving both the Kotlin name and the JSON name.
    return RemoteConfirmNotificationParams(
        pushId = pushId ?: throw Util.missingProperty("pushId", "push_uid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteConfirmNotificationParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("push_uid")
    stringAdapter.toJson(writer, value_.pushId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RemoteConfirmNotificationParams)"
}
