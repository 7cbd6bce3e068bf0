/*
 * Converts JSON objects with the keys from, to, items and links into RemoteSearchTrip and back,
 * for Moshi. fromJson fills four nullable locals while walking the object. It hands both station
 * objects to one shared station adapter and the two arrays to list adapters, then checks all four
 * after endObject. Every field is required, so a null or absent key ends in a Util exception and
 * no partial trip is built.
 */
package de.braberio.network.entity.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteSearchTripJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteSearchTrip>() {
  /**
   * The index order drives the when in fromJson: 0 is from, 1 is to, 2 is items, 3 is links.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "items", "links")

  private val stationAdapter: JsonAdapter<RemoteSearchTripStation> =
      moshi.adapter(RemoteSearchTripStation::class.java, emptySet(), "from")

  /**
   * For a non-primitive class, javaObjectType is the class itself, so this asks for a
   * List<RemoteTicket> adapter.
   */
  private val itemsAdapter: JsonAdapter<List<RemoteTicket>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, RemoteTicket::class.javaObjectType), emptySet(), "items")

  private val linksAdapter: JsonAdapter<List<RemoteLink>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, RemoteLink::class.javaObjectType), emptySet(), "links")

  override fun fromJson(reader: JsonReader): RemoteSearchTrip {

    var from: RemoteSearchTripStation? = null
    var to: RemoteSearchTripStation? = null
    var items: List<RemoteTicket>? = null
    var links: List<RemoteLink>? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The station adapter parses the whole nested object, including its own required-field
        // checks, before this assignment runs.
        0 -> from = stationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
        1 -> to = stationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
        2 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
        3 -> links = linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so unknown keys of any shape are
          // passed over.
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // Example: an object with from, to and "items":[] but no links fails with
    // missingProperty("links","links"). An empty items array is accepted.
    return RemoteSearchTrip(
        from = from ?: throw Util.missingProperty("from", "from", reader),
        to = to ?: throw Util.missingProperty("to", "to", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        links = links ?: throw Util.missingProperty("links", "links", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RemoteSearchTrip?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    stationAdapter.toJson(writer, value.from)
    writer.name("to")
    stationAdapter.toJson(writer, value.to)
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.name("links")
    linksAdapter.toJson(writer, value.links)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RemoteSearchTrip)"
}
