/*
 * Converts QuerySortOrder to and from a JSON object whose only key, order, holds a string read and
 * written by Moshi's String adapter. Reading fails when order is absent or null, and other keys
 * are skipped.
 */
package de.braberio.network.entity.explorationmap

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QuerySortOrderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuerySortOrder>() {
  private val options: JsonReader.Options = JsonReader.Options.of("order")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "order")

  override fun toString(): String = "GeneratedJsonAdapter(QuerySortOrder)"

  override fun fromJson(reader: JsonReader): QuerySortOrder {
    var order: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null value such as {"order": null} throws here, before the object is built.
          order = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its whole value, including nested objects, are consumed so the loop stays
          // aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after the whole object has been read, so keys may arrive in any
    // order.
    return QuerySortOrder(
        order = order ?: throw Util.missingProperty("order", "order", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuerySortOrder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order")
    stringAdapter.toJson(writer, value_.order)
    writer.endObject()
  }
}
