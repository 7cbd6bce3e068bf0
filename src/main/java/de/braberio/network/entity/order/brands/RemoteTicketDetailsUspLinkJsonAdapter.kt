/*
 * Converts RemoteTicketDetailsUspLink to and from a JSON object with the keys text and url, both
 * read and written through one String adapter. Neither key is required: nothing here checks for
 * absent or null values, and unknown keys are skipped.
 */
package de.braberio.network.entity.order.brands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteTicketDetailsUspLinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteTicketDetailsUspLink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "url")

  /**
   * A single string adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun toString(): String = "GeneratedJsonAdapter(RemoteTicketDetailsUspLink)"

  override fun fromJson(reader: JsonReader): RemoteTicketDetailsUspLink {
    var text: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // There is no null check, so whatever the adapter returns, null included, is stored.
          text = stringAdapter.fromJson(reader)
        }
        1 -> {
          url = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared stay null; for example {"url": "x"} yields text null and url x.
    return RemoteTicketDetailsUspLink(
        text = text,
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteTicketDetailsUspLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are always written, even when a value is null; how a null value is written is
    // left to the string adapter.
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
