/*
 * Converts TripStationDetailsResponse to and from JSON for Moshi. fromJson accepts keys in any
 * order and sends each value, by its position in options, into a nullable local. Only after the
 * closing brace does it check that each required field was seen. toJson writes all seven keys in a
 * fixed order. Typed adapters for String, primitive Long, nullable String and RemoteLocation are
 * fetched once at construction. The last one hands the nested object to whatever adapter Moshi
 * resolves for RemoteLocation.
 */
package de.braberio.network.entity.trip.stationdetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TripStationDetailsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TripStationDetailsResponse>() {
  /**
   * Each name's position here is the index selectName returns, and the when branches below depend
   * on it. Inserting or reordering a key means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "legacy_id",
      "name",
      "slug",
      "address",
      "warning",
      "location",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "legacyId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "warning")

  private val remoteLocationAdapter: JsonAdapter<RemoteLocation> = moshi.adapter(RemoteLocation::class.java,
      emptySet(), "location")

  override fun fromJson(reader: JsonReader): TripStationDetailsResponse {
    var id: String? = null
    var legacyId: Long? = null
    var name: String? = null
    var slug: String? = null
    var address: String? = null
    var warning: String? = null
    var location: RemoteLocation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch overwrites its local, so when a key repeats, the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> legacyId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legacyId", "legacy_id", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug", reader)
        4 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
        // There is no null check here. A JSON null and an absent key both leave warning null.
        5 -> warning = nullableStringAdapter.fromJson(reader)
        6 -> location = remoteLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, so a missing key is reported once the whole object is
    // consumed. For example, a body without "slug" throws a missing-property error for slug even
    // though every other field parsed.
    return TripStationDetailsResponse(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      legacyId = legacyId ?: throw Util.missingProperty("legacyId", "legacy_id", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader),
      slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
      address = address ?: throw Util.missingProperty("address", "address", reader),
      warning = warning,
      location = location ?: throw Util.missingProperty("location", "location", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: TripStationDetailsResponse?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the declared order, regardless of the order they were read in, and
    // warning's key is handed to the writer even when its value is null.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("legacy_id")
    longAdapter.toJson(writer, value_.legacyId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("warning")
    nullableStringAdapter.toJson(writer, value_.warning)
    writer.name("location")
    remoteLocationAdapter.toJson(writer, value_.location)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("TripStationDetailsResponse").append(')')
  }
}
