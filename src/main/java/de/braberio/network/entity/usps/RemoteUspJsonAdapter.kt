/*
 * Converts RemoteUsp to and from a JSON object with the keys description, headline, icon and link.
 * Reading walks the object's names once and matches each against a fixed options table. It then
 * hands the value to either the shared string adapter or the link adapter, and skips unknown
 * names. Writing names all four keys in a fixed order.
 */
package de.braberio.network.entity.usps

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

/**
 * Generated JSON Adapter code for GeneratedJsonAdapter(RemoteUsp)
 */
internal class RemoteUspJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteUsp>() {
  /**
   * The position of each name here is the number selectName returns in fromJson, so reordering
   * these names would remap every when branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "headline", "icon", "link")

  /**
   * One nullable string adapter serves description, headline and icon; the last argument only
   * labels this adapter in error messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val linkAdapter: JsonAdapter<RemoteUspLink?> = moshi.adapter(RemoteUspLink::class.java,
      emptySet(), "link")

  /**
   * A key that appears twice keeps its last value, and a key that never appears leaves its field
   * null, so an empty object {} yields a RemoteUsp with four nulls.
   */
  override fun fromJson(reader: JsonReader): RemoteUsp {
    var description: String? = null
    var headline: String? = null
    var icon: String? = null
    var link: RemoteUspLink? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = stringAdapter.fromJson(reader)
        1 -> headline = stringAdapter.fromJson(reader)
        2 -> icon = stringAdapter.fromJson(reader)
        3 -> link = linkAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed as well, or the next hasNext/selectName call would land on
          // this unknown value instead of on a name.
          reader.skipValue()
          continue
        }
      }
    }
    reader.endObject()
    return RemoteUsp(
        description = description,
        headline = headline,
        icon = icon,
        link = link
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteUsp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("headline")
    stringAdapter.toJson(writer, value_.headline)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("link")
    linkAdapter.toJson(writer, value_.link)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("RemoteUsp").append(')') }
}
