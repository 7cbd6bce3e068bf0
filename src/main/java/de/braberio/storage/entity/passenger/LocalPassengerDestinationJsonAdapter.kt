/*
 * Reads and writes LocalPassengerDestination as a JSON object with the keys id and name, handing
 * each value to Moshi's Long and String adapters. Both keys are required: a null value fails at
 * once, an absent key fails after the object ends, and unknown keys are skipped.
 */
package de.braberio.storage.entity.passenger

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocalPassengerDestinationJsonAdapter(moshi: Moshi) : JsonAdapter<LocalPassengerDestination>() {
  /**
   * The position of each name here is the branch number selectName returns below, so this order
   * must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  override fun fromJson(reader: JsonReader): LocalPassengerDestination? {
    var id: Long? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                reader)
        }
        1 -> {
            name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                "name", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both values are checked only after endObject, so key order in the input does not matter, and
    // a repeated key keeps its last value.
    return LocalPassengerDestination(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LocalPassengerDestination?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * Capacity 47 is the exact length of the appended text: 21 + 25 + 1 characters.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("LocalPassengerDestination").append(')')
  }
}
