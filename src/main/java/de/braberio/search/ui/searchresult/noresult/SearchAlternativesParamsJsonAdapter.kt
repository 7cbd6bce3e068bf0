/*
 * Converts a JSON object with the keys available_nearby_cities and next_available_date into a
 * SearchAlternativesParams and back again. One primitive Boolean adapter serves both fields. While
 * reading, the values are held in nullable locals until the object closes, and then they are
 * checked before the constructor runs. Reading ignores any other key and throws on a null value or
 * a missing key.
 */
package de.braberio.search.ui.searchresult.noresult

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchAlternativesParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchAlternativesParams>() {
  /**
   * The order of the keys fixes the branch numbers below: 0 is available_nearby_cities, 1 is
   * next_available_date, and -1 is anything else.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("available_nearby_cities", "next_available_date")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "availableNearbyCities")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SearchAlternativesParams").append(')') }

  override fun fromJson(reader: JsonReader): SearchAlternativesParams {
    var availableNearbyCities: Boolean? = null
    var nextAvailableDate: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, naming both the Kotlin property and the JSON key;
        // the nullable local only records "not yet seen".
        0 -> availableNearbyCities = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("availableNearbyCities", "available_nearby_cities", reader)
        1 -> nextAvailableDate = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("nextAvailableDate", "next_available_date", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value too keeps the reader positioned on the next key, so a nested object
          // under an unknown key is passed over whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"available_nearby_cities": true} gets through the loop, then throws missingProperty for
    // nextAvailableDate here; false is a valid value, not missing.
    return SearchAlternativesParams(
        availableNearbyCities = availableNearbyCities ?:
            throw Util.missingProperty("availableNearbyCities", "available_nearby_cities", reader),
        nextAvailableDate = nextAvailableDate ?:
            throw Util.missingProperty("nextAvailableDate", "next_available_date", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchAlternativesParams?) {
    // A null object is rejected rather than written as JSON null; callers that need nulls must
    // wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("available_nearby_cities")
    booleanAdapter.toJson(writer, value_.availableNearbyCities)
    writer.name("next_available_date")
    booleanAdapter.toJson(writer, value_.nextAvailableDate)
    writer.endObject()
  }
}
