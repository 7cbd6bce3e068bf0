/*
 * Converts PassengerSaveResponse to and from JSON, reading only the hint key and skipping every
 * other key and its value.
 */
package de.braberio.network.entity.passenger

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

public class PassengerSaveResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PassengerSaveResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hint")

  /**
   * The adapter is nullable, so a JSON null for hint is accepted rather than rejected.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "hint")

  override fun toString(): String = "GeneratedJsonAdapter(PassengerSaveResponse)"

  override fun fromJson(reader: JsonReader): PassengerSaveResponse {
    var hint: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An absent key and a null value both give hint = null, and a repeated key keeps the last
        // value.
        0 -> hint = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return PassengerSaveResponse(
        hint = hint
    )
  }

  /**
   * Writes hint even when it is null, but rejects a null response object.
   */
  override fun toJson(writer: JsonWriter, value_: PassengerSaveResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hint")
    stringAdapter.toJson(writer, value_.hint)
    writer.endObject()
  }
}
