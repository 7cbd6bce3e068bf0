/*
 * Reads and writes RemoteUspLink as a JSON object with the keys text and url, using one shared
 * nullable string adapter for both. Unknown keys are skipped while reading, absent keys leave
 * their field null, and writing names both keys in order.
 */
package de.braberio.network.entity.usps

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

/**
 * Generated JSON Adapter code for GeneratedJsonAdapter(RemoteUspLink)
 */
internal class RemoteUspLinkJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteUspLink>() {
  /**
   * selectName returns 0 for text and 1 for url, which selects the matching when branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun fromJson(reader: JsonReader): RemoteUspLink {
    var text: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader)
        1 -> url = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader positioned on the next name, so the loop stays in
          // step.
          reader.skipValue()
          continue
        }
      }
    }
    reader.endObject()
    return RemoteUspLink(
        text = text,
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteUspLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RemoteUspLink").append(')') }
}
