/*
 * Converts PaymentSignatureRequestParams to and from a JSON object with Moshi. Reading walks the
 * object key by key, matches each key against a fixed list of names, and keeps each value in a
 * local variable. The three non-null fields are checked twice: once for an explicit JSON null
 * while reading, and once for absence after the object closes. Writing emits all four keys in a
 * fixed order.
 */
package de.braberio.network.entity.payment.signature

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentSignatureRequestParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentSignatureRequestParams>() {
  /**
   * Each name's position here is the index selectName returns, so the order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservation_id",
      "reservation_token", "email", "phone")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "reservationId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "phoneNumber")

  override fun toString(): String = "GeneratedJsonAdapter(" + "PaymentSignatureRequestParams" + ")"


  override fun fromJson(reader: JsonReader): PaymentSignatureRequestParams {
    var reservationId: String? = null
    var reservationToken: String? = null
    var email: String? = null
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so an object with two email entries keeps the
      // second one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId", "reservation_id", reader)
        1 -> reservationToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationToken", "reservation_token", reader)
        2 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        // Both an explicit null and an absent phone key leave phoneNumber null.
        3 -> phoneNumber = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return PaymentSignatureRequestParams(
        reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservation_id", reader),
        reservationToken = reservationToken ?: throw Util.missingProperty("reservationToken", "reservation_token", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        phoneNumber = phoneNumber
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentSignatureRequestParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservation_id")
    stringAdapter.toJson(writer, value.reservationId)
    writer.name("reservation_token")
    stringAdapter.toJson(writer, value.reservationToken)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("phone")
    // With Moshi's default serializeNulls setting off, a null phoneNumber drops the phone key from
    // the output entirely.
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.endObject()
  }
}
