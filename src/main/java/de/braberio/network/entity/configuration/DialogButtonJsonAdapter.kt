/*
 * Reads and writes DialogButton as a JSON object, delegating both fields to String adapters
 * fetched from Moshi at construction. fromJson matches each name against options, collects title
 * and url into locals, then builds the button. toJson writes title, then url, in a fixed order.
 */
package de.braberio.network.entity.configuration

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DialogButtonJsonAdapter(moshi: Moshi) : JsonAdapter<DialogButton>() {
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter").append('(').append("DialogButton").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("title", "url")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Suppress("DEPRECATION")

  public override fun fromJson(reader: JsonReader): DialogButton {
    var title: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for title, 1 for url and -1 for any other name, whose value is then
      // skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for title fails here, while an absent title fails later when the
        // button is built.
        0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> url = urlAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return DialogButton(
      title = title ?: throw Util.missingProperty("title", "title", reader),
      url = url,
    )
  }

  public override fun toJson(writer: JsonWriter, value: DialogButton?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("url")
    urlAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
