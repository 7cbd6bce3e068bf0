/*
 * Converts a JSON object with the keys reservationId and origin into a SnowPlowAddToCartVariant
 * and back again. One String adapter serves both fields. Reading throws if either value is JSON
 * null or either key is absent, and it ignores any other key.
 */
package de.braberio.search.ui.searchresult.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SnowPlowAddToCartVariantJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SnowPlowAddToCartVariant>() {
  /**
   * selectName returns the index in this list: 0 for reservationId, 1 for origin, and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId", "origin")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "reservationId")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SnowPlowAddToCartVariant").append(')') }

  override fun fromJson(reader: JsonReader): SnowPlowAddToCartVariant {
    var reservationId: String? = null
    var origin: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> reservationId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reservationId", "reservationId", reader)
        1 -> origin = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("origin", "origin", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name, or the next hasNext/selectName would
          // read that value as a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The check runs only after the loop, so keys may arrive in any order; input missing a key,
    // e.g. {"origin":"x"}, throws missingProperty here.
    return SnowPlowAddToCartVariant(
        reservationId = reservationId ?:
            throw Util.missingProperty("reservationId", "reservationId", reader),
        origin = origin ?: throw Util.missingProperty("origin", "origin", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SnowPlowAddToCartVariant?) {
    // Null is never written as JSON null; a nullable field needs this adapter wrapped with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.reservationId)
    writer.name("origin")
    stringAdapter.toJson(writer, value_.origin)
    writer.endObject()
  }
}
