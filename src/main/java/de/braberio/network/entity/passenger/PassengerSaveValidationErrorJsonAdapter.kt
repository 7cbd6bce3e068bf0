/*
 * Converts PassengerSaveValidationError to and from JSON, mapping the JSON key error_message to
 * the message property in both directions.
 */
package de.braberio.network.entity.passenger

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

public class PassengerSaveValidationErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PassengerSaveValidationError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error_message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

  override fun toString(): String = "GeneratedJsonAdapter(PassengerSaveValidationError)"

  override fun fromJson(reader: JsonReader): PassengerSaveValidationError {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null throws, and the error names both the property message and the key
        // error_message.
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "error_message",
            reader)
      }
    }
    reader.endObject()
    // If error_message never appeared, message is still null here and missingProperty throws, so
    // every instance built has a message.
    return PassengerSaveValidationError(
        message = message ?: throw Util.missingProperty("message", "error_message", reader)
    )
  }

  /**
   * Passing null throws, so callers that need to write nulls must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PassengerSaveValidationError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error_message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
