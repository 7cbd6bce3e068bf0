/*
 * Converts ApiValidationError to and from JSON objects with two required string fields, key and
 * message. fromJson walks the object once, matching names against options and decoding values with
 * stringAdapter, then builds the result after endObject. toJson writes both fields in a fixed
 * order.
 */
package de.braberio.network.entity.result

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ApiValidationErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ApiValidationError>() {
  /**
   * The index order here must match the when branches in fromJson: key is 0 and message is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "key")

  override fun fromJson(reader: JsonReader): ApiValidationError {
    var key: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, and a repeated key overwrites the earlier
        // value.
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field absent from the object fails here; for example, {"key":"a"} throws for the missing
    // message.
    return ApiValidationError(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiValidationError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ApiValidationError)"
}
