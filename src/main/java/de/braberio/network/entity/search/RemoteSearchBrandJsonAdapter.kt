/*
 * Maps a seven-key brand JSON object to RemoteSearchBrand and back, for Moshi. fromJson stores
 * each value in a local as its key arrives, skips unknown keys, and after endObject builds the
 * brand, failing on any required key that never appeared. color_light, description and logo go
 * through the nullable string adapter and may be null or absent, while images, name, type and usps
 * must be present and non-null. toJson writes all seven keys in the order listed in options.
 */
package de.braberio.network.entity.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.braberio.network.entity.usps.RemoteUsp

class RemoteSearchBrandJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteSearchBrand>() {
  /**
   * The position in this list is the when branch in fromJson, from 0 for color_light to 6 for
   * usps. Reordering one without the other would store values in the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("color_light", "description", "images", "logo", "name",
      "type", "usps")

  /**
   * Built for the same String class as stringAdapter below. They differ only in declared
   * nullability, and fromJson rejects a null result only where stringAdapter is used.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "colorLight")

  /**
   * The parameterized List<String> type passes the element type on to Moshi's collection adapter.
   */
  private val imagesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "images")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val uspsAdapter: JsonAdapter<List<RemoteUsp>> = moshi.adapter(Types.newParameterizedType(List::class.java, RemoteUsp::class.java), emptySet(), "usps")

  override fun fromJson(reader: JsonReader): RemoteSearchBrand {
    var name: String? = null
    var description: String? = null
    var images: List<String>? = null
    var logo: String? = null
    var type: String? = null
    var colorLight: String? = null
    var usps: List<RemoteUsp>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here leaves colorLight null, unlike the required branches below.
        0 -> colorLight = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> images = imagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
        3 -> logo = nullableStringAdapter.fromJson(reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        5 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        6 -> usps = uspsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usps", "usps", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"name":"X","type":"bus","images":[],"usps":[]} builds a brand with colorLight,
    // description and logo set to null. Dropping "usps" throws missingProperty("usps","usps").
    return RemoteSearchBrand(
        colorLight = colorLight,
        description = description,
        images = images ?: throw Util.missingProperty("images", "images", reader),
        logo = logo,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        usps = usps ?: throw Util.missingProperty("usps", "usps", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RemoteSearchBrand?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color_light")
    nullableStringAdapter.toJson(writer, value.colorLight)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("images")
    imagesAdapter.toJson(writer, value.images)
    writer.name("logo")
    // A null logo is written as a null value; whether the key then appears depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.logo)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("usps")
    uspsAdapter.toJson(writer, value.usps)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RemoteSearchBrand)"
}
