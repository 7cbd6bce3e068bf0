/*
 * Converts QuerySort to and from a JSON object with the single key search_volume, and hands the
 * nested value to a QuerySortOrder adapter taken from the Moshi instance passed in. In both
 * directions that value must be present and non-null.
 */
package de.braberio.network.entity.explorationmap

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QuerySortJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuerySort>() {
  /**
   * selectName returns 0 for search_volume and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("search_volume")

  private val searchVolumeSortOrderAdapter: JsonAdapter<QuerySortOrder> =
      moshi.adapter(QuerySortOrder::class.java, emptySet(), "searchVolumeSortOrder")

  override fun toString(): String = "GeneratedJsonAdapter(QuerySort)"

  override fun fromJson(reader: JsonReader): QuerySort {
    var searchVolumeSortOrder: QuerySortOrder? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once; if the key appears twice, the later value
          // replaces the earlier one.
          searchVolumeSortOrder = searchVolumeSortOrderAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("searchVolumeSortOrder", "search_volume", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared the variable is still null, so an input such as {} is rejected
    // here instead of producing an object.
    return QuerySort(
        searchVolumeSortOrder = searchVolumeSortOrder ?: throw
            Util.missingProperty("searchVolumeSortOrder", "search_volume", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuerySort?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("search_volume")
    searchVolumeSortOrderAdapter.toJson(writer, value_.searchVolumeSortOrder)
    writer.endObject()
  }
}
