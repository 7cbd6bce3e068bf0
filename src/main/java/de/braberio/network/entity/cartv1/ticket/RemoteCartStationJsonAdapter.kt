/*
 * Converts RemoteCartStation to and from JSON with Moshi and treats all four fields as required.
 * fromJson reads the keys in any order into nullable locals. It rejects an explicit null as soon
 * as it is read, and a missing key only after the object is closed. toJson writes the four keys in
 * declaration order.
 */
package de.braberio.network.entity.cartv1.ticket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteCartStationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoteCartStation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("countryCode", "id", "legacyId",
      "name")

  /**
   * One String adapter serves countryCode, id and name, so the countryCode label does not tie it
   * to that field alone.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "countryCode")

  private val legacyIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "legacyId")

  override fun fromJson(reader: JsonReader): RemoteCartStation {
    var countryCode: String? = null
    var id: String? = null
    var legacyId: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unlisted name, whose value is
      // then skipped.
      when (reader.selectName(options)) {
      0 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
          "countryCode", reader)
      1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
      2 -> legacyId = legacyIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legacyId",
          "legacyId", reader)
      3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with id "a", legacyId 1 and name "b" but no countryCode throws
    // missingProperty for countryCode before the other fields are checked.
    return RemoteCartStation(countryCode ?: throw Util.missingProperty("countryCode", "countryCode",
        reader), id ?: throw Util.missingProperty("id", "id", reader), legacyId ?:
        throw Util.missingProperty("legacyId", "legacyId", reader), name ?: throw
        Util.missingProperty("name", "name", reader))
  }

  override fun toJson(writer: JsonWriter, value: RemoteCartStation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countryCode")
    stringAdapter.toJson(writer, value.countryCode)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("legacyId")
    legacyIdAdapter.toJson(writer, value.legacyId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  /**
   * 39 is the exact length: 21 prefix characters, 17 for the type name and 1 for the closing
   * bracket.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RemoteCartStation").append(')') }
}
