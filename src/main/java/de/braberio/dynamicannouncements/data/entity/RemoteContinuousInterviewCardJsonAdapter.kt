/*
 * Turns a JSON object into a RemoteContinuousInterviewCard and back. fromJson matches each key
 * against options, reads the value with the boolean or the string adapter, and keeps it in a
 * local. It builds the card only after the object closes, so key order in the input does not
 * matter. toJson writes all six keys in a fixed order.
 */
package de.braberio.dynamicannouncements.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteContinuousInterviewCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteContinuousInterviewCard>() {

  /**
   * Index order here must match the when branches in fromJson: selectName returns 2 for "url", so
   * branch 2 stores url.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isCardVisible", "title", "url",
      "subTitle", "description", "buttonTitle")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isCardVisible")

  /**
   * One String adapter serves all five string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toString(): String = "GeneratedJsonAdapter(RemoteContinuousInterviewCard)"

  override fun fromJson(reader: JsonReader): RemoteContinuousInterviewCard {
    var isCardVisible: Boolean? = null
    var title: String? = null
    var url: String? = null
    var subTitle: String? = null
    var description: String? = null
    var buttonTitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; a key not in options gives -1 and is skipped
      // together with its whole value.
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      // An explicit JSON null throws here instead of being stored, since every property is
      // non-null.
      0 -> isCardVisible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "isCardVisible", "isCardVisible", reader)
      1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
          reader)
      2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
          reader)
      3 -> subTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTitle",
          "subTitle", reader)
      4 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
          "description", reader)
      5 -> buttonTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonTitle",
          "buttonTitle", reader)
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so construction throws naming that
    // property; an object without "buttonTitle" fails here even if the other five keys are
    // present.
    return RemoteContinuousInterviewCard(
        isCardVisible = isCardVisible ?: throw Util.missingProperty("isCardVisible",
            "isCardVisible", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        subTitle = subTitle ?: throw Util.missingProperty("subTitle", "subTitle", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        buttonTitle = buttonTitle ?: throw Util.missingProperty("buttonTitle", "buttonTitle",
            reader)
    )
  }

  /**
   * Null input throws; callers needing null output wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: RemoteContinuousInterviewCard?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isCardVisible")
    booleanAdapter.toJson(writer, value.isCardVisible)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("subTitle")
    stringAdapter.toJson(writer, value.subTitle)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("buttonTitle")
    stringAdapter.toJson(writer, value.buttonTitle)
    writer.endObject()
  }
}
