/*
 * Converts the platform fee cart product to and from a JSON object with the string keys
 * platformFeeType and type. Keys may arrive in either order; unknown keys are skipped with their
 * values. Only after endObject are both fields checked, so a missing or null value fails the whole
 * read. Writing emits platformFeeType, then type.
 */
package de.braberio.network.entity.cartv1

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteCartProduct_RemotePlatformFeeCartProductJsonAdapter(moshi: Moshi) : JsonAdapter<`RemoteCartProduct$RemotePlatformFeeCartProduct`>() {
  private val options: JsonReader.Options = JsonReader.Options.of("platformFeeType", "type")

  /**
   * Named for platformFeeType but used for type too, as both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "platformFeeType")

  override fun toString(): String = "GeneratedJsonAdapter(RemoteCartProduct.RemotePlatformFeeCartProduct)"

  override fun fromJson(reader: JsonReader): `RemoteCartProduct$RemotePlatformFeeCartProduct` {
    var platformFeeType: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once, before later keys are read.
        0 -> platformFeeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platformFeeType", "platformFeeType", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is caught only here: {"type": "x"} is read to the end and then fails for the missing
    // platformFeeType.
    return `RemoteCartProduct$RemotePlatformFeeCartProduct`(
        platformFeeType = platformFeeType ?: throw Util.missingProperty("platformFeeType", "platformFeeType", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: `RemoteCartProduct$RemotePlatformFeeCartProduct`?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("platformFeeType")
    stringAdapter.toJson(writer, value_.platformFeeType)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
