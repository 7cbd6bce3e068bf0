/*
 * Reads and writes SalesforceCustomerResponse as a JSON object holding one requestId string.
 * fromJson scans every key, keeps the last requestId it sees and skips unknown keys, and builds
 * the object only after endObject. toJson rejects a null value and writes the single key.
 */
package de.braberio.network.entity.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SalesforceCustomerResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SalesforceCustomerResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requestId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  override fun fromJson(reader: JsonReader): SalesforceCustomerResponse {
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit null fails at once with unexpectedNull, whereas a missing key fails later with
      // missingProperty.
      when (reader.selectName(options)) {
        0 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "requestId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {} the loop ends with requestId still null, so this throws.
    return SalesforceCustomerResponse(
        requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SalesforceCustomerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestId")
    stringAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SalesforceCustomerResponse)"
}
