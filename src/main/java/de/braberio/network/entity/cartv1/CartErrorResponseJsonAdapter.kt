/*
 * Reads and writes CartErrorResponse as JSON. fromJson collects status, timestamp, error and
 * more_info into locals while scanning keys in any order and skipping unknown keys. It then
 * requires the first three before building the object. toJson writes all four keys in a fixed
 * order.
 */
package de.braberio.network.entity.cartv1

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartErrorResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("status", "timestamp", "error",
      "more_info")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timestamp")

  /**
   * The nested error object is handled by whatever RemoteCartError adapter the given Moshi
   * supplies.
   */
  private val remoteCartErrorAdapter: JsonAdapter<RemoteCartError> =
      moshi.adapter(RemoteCartError::class.java, emptySet(), "error")

  /**
   * Unlike stringAdapter, this one accepts JSON null, which moreInfo needs.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "moreInfo")

  override fun toString(): String = "GeneratedJsonAdapter(CartErrorResponse)"

  override fun fromJson(reader: JsonReader): CartErrorResponse {
    var status: Int? = null
    var timestamp: String? = null
    var error: RemoteCartError? = null
    var moreInfo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      // A JSON null for status, timestamp or error throws; a repeated key keeps the last value.
      0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
          reader)
      1 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
          "timestamp", reader)
      2 -> error = remoteCartErrorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
          "error", reader)
      // Absent and explicit null both leave moreInfo null, so
      // {"status":404,"timestamp":"t","error":{...}} builds with moreInfo = null.
      3 -> moreInfo = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return CartErrorResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        error = error ?: throw Util.missingProperty("error", "error", reader),
        moreInfo = moreInfo
    )
  }

  override fun toJson(writer: JsonWriter, value: CartErrorResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value.timestamp)
    writer.name("error")
    remoteCartErrorAdapter.toJson(writer, value.error)
    // The property is moreInfo but the key written is "more_info"; a null value is written or
    // dropped according to the writer's serializeNulls setting.
    writer.name("more_info")
    nullableStringAdapter.toJson(writer, value.moreInfo)
    writer.endObject()
  }
}
