/*
 * Converts RemoteUspParagraph to and from a JSON object with four optional keys. The two strings
 * share Moshi's String adapter, the icon list goes through a List adapter built for
 * RemoteBrandLogoAndImages, and the link goes to the RemoteTicketDetailsUspLink adapter. Every
 * field starts as null and is set only if its key is read, so nothing is required, and unknown
 * keys are skipped.
 */
package de.braberio.network.entity.order.brands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RemoteUspParagraphJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteUspParagraph>() {
  /**
   * The order here fixes the indexes used below: description 0, headline 1, iconImage 2 and link
   * 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "headline",
      "iconImage", "link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  /**
   * The element type has to be supplied as a parameterized type, because List::class.java alone
   * does not carry RemoteBrandLogoAndImages.
   */
  private val iconImageListAdapter: JsonAdapter<List<RemoteBrandLogoAndImages>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemoteBrandLogoAndImages::class.java),
      emptySet(), "iconImage")

  private val linkAdapter: JsonAdapter<RemoteTicketDetailsUspLink> =
      moshi.adapter(RemoteTicketDetailsUspLink::class.java, emptySet(), "link")

  override fun toString(): String = "GeneratedJsonAdapter(RemoteUspParagraph)"

  override fun fromJson(reader: JsonReader): RemoteUspParagraph {
    var description: String? = null
    var headline: String? = null
    var iconImage: List<RemoteBrandLogoAndImages>? = null
    var link: RemoteTicketDetailsUspLink? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and there are no null checks, so a null from
      // any adapter is kept.
      when (reader.selectName(options)) {
        0 -> {
          description = stringAdapter.fromJson(reader)
        }
        1 -> {
          headline = stringAdapter.fromJson(reader)
        }
        2 -> {
          iconImage = iconImageListAdapter.fromJson(reader)
        }
        3 -> {
          link = linkAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"headline": "H"} gives headline H and leaves description, iconImage and link
    // null.
    return RemoteUspParagraph(
        description = description,
        headline = headline,
        iconImage = iconImage,
        link = link
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteUspParagraph?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are written in a fixed order whether or not their values are null; null
    // handling is left to each field's adapter.
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("headline")
    stringAdapter.toJson(writer, value_.headline)
    writer.name("iconImage")
    iconImageListAdapter.toJson(writer, value_.iconImage)
    writer.name("link")
    linkAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}
