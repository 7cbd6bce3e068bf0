/*
 * Converts between JSON objects and RemoteMetadata values with Moshi: fromJson picks vehicleType
 * out of the object, skipping any other key, and fails if it is missing or null; toJson writes an
 * object holding only vehicleType.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RemoteMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("vehicleType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "vehicleType")

  override fun toString(): String = "GeneratedJsonAdapter(RemoteMetadata)"

  override fun fromJson(reader: JsonReader): RemoteMetadata {
    var vehicleType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Any string is accepted here, an empty one included; only null is rejected, and a second
        // vehicleType key overwrites the first.
        0 -> vehicleType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleType", "vehicleType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"vehicleType":"bus","seats":[]} the unknown seats key is skipped and the result holds
    // "bus".
    return RemoteMetadata(
        vehicleType = vehicleType ?: throw Util.missingProperty("vehicleType", "vehicleType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteMetadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vehicleType")
    stringAdapter.toJson(writer, value_.vehicleType)
    writer.endObject()
  }
}
