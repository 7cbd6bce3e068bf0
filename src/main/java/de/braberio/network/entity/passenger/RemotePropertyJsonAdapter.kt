/*
 * Reads and writes a RemoteProperty as a JSON object with "id" and "label", both required and
 * non-null. One String adapter serves both values. Unknown keys are skipped on read.
 */
package de.braberio.network.entity.passenger

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RemotePropertyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteProperty>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label")

  /**
   * Shared by both id and label, since both are non-null strings.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  public override fun fromJson(reader: JsonReader): RemoteProperty {
    var id: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // label is read through idAdapter; a JSON null throws unexpectedNull naming "label".
        1 -> label = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"1"} fails here with missingProperty for label, while
    // {"id":"1","label":null} fails earlier, inside the loop, with unexpectedNull.
    return RemoteProperty(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader)
    )
  }

  /**
   * A null value throws; otherwise it writes "id" then "label", both through idAdapter.
   */
  public override fun toJson(writer: JsonWriter, value_: RemoteProperty?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("label")
    idAdapter.toJson(writer, value_.label)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RemoteProperty)"
}
