/*
 * Reads and writes RemoteVehicleLayoutDeck as a JSON object whose one required key is "name".
 * Other keys are skipped on reading, and writing emits only "name".
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteVehicleLayoutDeckJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteVehicleLayoutDeck>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader): RemoteVehicleLayoutDeck {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails here, while a missing key fails after the loop; a repeated key keeps
          // the last value.
          name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject, so the error for a missing name is raised once the whole
    // object has been read.
    return RemoteVehicleLayoutDeck(
      name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteVehicleLayoutDeck?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * Capacity 45 equals the text length: 21 prefix characters, 23 for the class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(")
    append("RemoteVehicleLayoutDeck")
    append(')')
  }
}
