/*
 * Converts PollOrderRequestParams to and from a JSON object with Moshi, and every field is
 * required. fromJson matches each key against a fixed option list and collects the values into
 * local nullables. It builds the data class only after the object closes, so a missing key is
 * reported after the whole object has been read. toJson writes the three keys in a fixed order
 * through the one shared string adapter.
 */
package de.braberio.network.entity.payment.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PollOrderRequestParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<PollOrderRequestParams>() {
  /**
   * The order here sets the indexes that selectName returns: reservation is 0, reservation_token
   * is 1 and payment_hash is 2. Any reordering must be matched in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservation",
      "reservation_token", "payment_hash")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationId")

  public override fun fromJson(reader: JsonReader): PollOrderRequestParams {
    var reservationId: String? = null
    var reservationToken: String? = null
    var paymentHash: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails at once through unexpectedNull instead of being stored. If a key
          // appears twice, the later value overwrites the earlier one.
          reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId",
              "reservation", reader)
        }
        1 -> {
          reservationToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationToken", "reservation_token", reader)
        }
        2 -> {
          paymentHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentHash",
              "payment_hash", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent key throws missingProperty, and the keys are checked in declaration order, so an
    // object missing all three reports reservationId.
    return PollOrderRequestParams(
        reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservation",
            reader),
        reservationToken = reservationToken ?: throw Util.missingProperty("reservationToken",
            "reservation_token", reader),
        paymentHash = paymentHash ?: throw Util.missingProperty("paymentHash",
            "payment_hash", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PollOrderRequestParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservation")
    stringAdapter.toJson(writer, value.reservationId)
    writer.name("reservation_token")
    stringAdapter.toJson(writer, value.reservationToken)
    writer.name("payment_hash")
    stringAdapter.toJson(writer, value.paymentHash)
    writer.endObject()
  }

  /**
   * Capacity 44 is the exact label length: 21 for GeneratedJsonAdapter(, plus 22 for the class
   * name, plus 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PollOrderRequestParams").append(')') }
}
