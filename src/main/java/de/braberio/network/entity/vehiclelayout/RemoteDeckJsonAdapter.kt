/*
 * Converts between JSON objects and RemoteDeck values with Moshi. fromJson collects seats and
 * rowLabels in whatever order they come, skipping any other key, and builds the deck once the
 * object is closed; toJson writes seats then rowLabels. Each list goes through a List adapter from
 * the Moshi instance, which reads and writes every element with Moshi's adapter for RemoteSeat or
 * RemoteRowLabel.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RemoteDeckJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteDeck>() {
  /**
   * selectName returns the position in this list, 0 for seats and 1 for rowLabels, matching the
   * when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seats", "rowLabels")

  private val listOfRemoteSeatAdapter: JsonAdapter<List<RemoteSeat>> = moshi.adapter(Types.newParameterizedType(List::class.java, RemoteSeat::class.java), emptySet(), "seats")

  private val listOfRemoteRowLabelAdapter: JsonAdapter<List<RemoteRowLabel>> = moshi.adapter(Types.newParameterizedType(List::class.java, RemoteRowLabel::class.java), emptySet(), "rowLabels")

  override fun toString(): String = "GeneratedJsonAdapter(RemoteDeck)"

  override fun fromJson(reader: JsonReader): RemoteDeck {
    var seats: List<RemoteSeat>? = null
    var rowLabels: List<RemoteRowLabel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> seats = listOfRemoteSeatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seats", "seats", reader)
        1 -> rowLabels = listOfRemoteRowLabelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rowLabels", "rowLabels", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty list is accepted; only a key that is absent, or present as null above, makes the
    // deck fail.
    return RemoteDeck(
        seats = seats ?: throw Util.missingProperty("seats", "seats", reader),
        rowLabels = rowLabels ?: throw Util.missingProperty("rowLabels", "rowLabels", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteDeck?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seats")
    listOfRemoteSeatAdapter.toJson(writer, value_.seats)
    writer.name("rowLabels")
    listOfRemoteRowLabelAdapter.toJson(writer, value_.rowLabels)
    writer.endObject()
  }
}
