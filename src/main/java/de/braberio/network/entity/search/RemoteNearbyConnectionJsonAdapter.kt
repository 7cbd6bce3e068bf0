/*
 * Converts between RemoteNearbyConnection and JSON objects with the keys from, to and
 * search_result, for Moshi. fromJson reads the keys in any order into nullable locals and builds
 * the result only after the closing brace. A key whose adapter returns null fails at once with
 * Util.unexpectedNull, and a key that never appears fails at the end with Util.missingProperty.
 * toJson writes the three keys in a fixed order, passing each value to the shared city adapter or
 * the Int adapter.
 */
package de.braberio.network.entity.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteNearbyConnectionJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteNearbyConnection>() {
  /**
   * selectName returns a position in this list, so the when branches 0, 1 and 2 in fromJson must
   * stay in this same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "search_result")

  /**
   * One adapter serves both from and to, because both hold a RemoteNearbyCity.
   */
  private val cityAdapter: JsonAdapter<RemoteNearbyCity> =
      moshi.adapter(RemoteNearbyCity::class.java, emptySet(), "from")

  private val searchResultAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "searchResult")

  override fun fromJson(reader: JsonReader): RemoteNearbyConnection {
    var from: RemoteNearbyCity? = null
    var to: RemoteNearbyCity? = null
    var searchResult: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> from = cityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
        1 -> to = cityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
        2 -> searchResult = searchResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchResult", "search_result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with from and to but no search_result fails here with missingProperty
    // naming searchResult and search_result. If a key repeats, it keeps its last value.
    return RemoteNearbyConnection(
        from = from ?: throw Util.missingProperty("from", "from", reader),
        to = to ?: throw Util.missingProperty("to", "to", reader),
        searchResult = searchResult ?: throw Util.missingProperty("searchResult", "search_result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RemoteNearbyConnection?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    cityAdapter.toJson(writer, value.from)
    writer.name("to")
    cityAdapter.toJson(writer, value.to)
    writer.name("search_result")
    searchResultAdapter.toJson(writer, value.searchResult)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RemoteNearbyConnection)"
}
