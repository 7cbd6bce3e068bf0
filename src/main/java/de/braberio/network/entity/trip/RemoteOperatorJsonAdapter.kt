/*
 * Converts RemoteOperator to and from JSON for Moshi. fromJson scans the object's keys, uses the
 * index selectName returns to fill a nullable local, and then builds the data class. toJson writes
 * the single key back. The String adapter is fetched from Moshi once, at construction, and reused
 * in both directions.
 */
package de.braberio.network.entity.trip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteOperatorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoteOperator>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

  override fun fromJson(reader: JsonReader): RemoteOperator {
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // label is still null here only when the key never appeared, so {} throws a missing-property
    // error. An explicit "label": null already threw at the read above.
    return RemoteOperator(label ?: throw Util.missingProperty("label", "label", reader))
  }

  override fun toJson(
    writer: JsonWriter,
    value_: RemoteOperator?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("RemoteOperator").append(')')
  }
}
