/*
 * Converts LocalSmsNotificationsData to and from a JSON object with the keys country_code,
 * isd_code and phone_number, all read and written by one String adapter from the given Moshi
 * instance. fromJson fills three nullable locals as keys arrive in any order and skips unknown
 * keys. It checks that each local was set only after the object closes. toJson writes the three
 * keys in a fixed order.
 */
package de.braberio.storage.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class LocalSmsNotificationsDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LocalSmsNotificationsData>() {
  /**
   * Positions 0, 1 and 2 map to the when branches in fromJson, so reordering this list without
   * changing them would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("country_code", "isd_code",
      "phone_number")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "countryCode")

  public override fun toString(): String = "GeneratedJsonAdapter(LocalSmsNotificationsData)"

  public override fun fromJson(reader: JsonReader): LocalSmsNotificationsData {
    var countryCode: String? = null
    var isdCode: String? = null
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
            "country_code", reader)
        1 -> isdCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isdCode",
            "isd_code", reader)
        2 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phone_number", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with only country_code and phone_number fails here on the missing
    // isd_code.
    return LocalSmsNotificationsData(
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code",
            reader),
        isdCode = isdCode ?: throw Util.missingProperty("isdCode", "isd_code", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LocalSmsNotificationsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country_code")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("isd_code")
    stringAdapter.toJson(writer, value_.isdCode)
    writer.name("phone_number")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }
}
