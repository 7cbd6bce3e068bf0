/*
 * Converts RemoteSalesforceCustomer to and from a JSON object with Moshi. fromJson reads keys in
 * any order, matches each one against options by index, and passes every value to one shared
 * String adapter. toJson writes the three keys in a fixed order. A JSON null for any key, or a key
 * missing from the object, throws instead of building the object.
 */
package de.braberio.network.entity.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteSalesforceCustomerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteSalesforceCustomer>() {
  /**
   * Each name's position here is its branch number in fromJson, so reordering these names means
   * reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email",
      "deviceID", "locale")

  /**
   * One adapter serves all three fields because each one is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

  override fun fromJson(reader: JsonReader): RemoteSalesforceCustomer {
    var email: String? = null
    var deviceId: String? = null
    var locale: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for keys that are not in options, and those keys are skipped. A key
      // that appears twice overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceID", reader)
        2 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale",
            "locale", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are only detected here, after the whole object is consumed; for example,
    // {"email":"a","locale":"b"} throws missingProperty for deviceId.
    return RemoteSalesforceCustomer(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceID", reader),
        locale = locale ?: throw Util.missingProperty("locale", "locale", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteSalesforceCustomer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("deviceID")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("locale")
    stringAdapter.toJson(writer, value_.locale)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RemoteSalesforceCustomer)"
}
