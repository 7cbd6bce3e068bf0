/*
 * Converts between a RemotePassengerDestination and a JSON object holding "id" and "name", in both
 * directions. fromJson walks the object once and matches each key to an index in options. It hands
 * each value to an adapter that the Moshi instance supplied at construction. Both keys are
 * required and may not be null when read, and toJson writes both of them.
 */
package de.braberio.network.entity.passenger

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RemotePassengerDestinationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemotePassengerDestination>() {
  /**
   * The order here fixes the indices that selectName returns, so index 0 is "id" and index 1 is
   * "name" in fromJson; reordering these keys means reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun fromJson(reader: JsonReader): RemotePassengerDestination {
    var id: Long? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws unexpectedNull instead of being stored; if "id" appears twice, the
        // later value overwrites the earlier one.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so a key that never appeared is reported as a missing
    // property, which is a different error from an explicit null.
    return RemotePassengerDestination(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RemotePassengerDestination?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RemotePassengerDestination)"
}
