/*
 * Converts AdyenSwishResponse to and from JSON with Moshi, using adapters obtained from the
 * supplied Moshi. It maps result_code to the ResultCode type nested in AdyenSwishResponse,
 * payment_hash to a string, and action to the Adyen checkout Action type. Reading requires
 * result_code and payment_hash and treats action as optional; writing emits all three keys.
 */
package de.braberio.network.entity.payment.swish

import com.squareup.moshi.internal.Util
import com.adyen.checkout.components.core.action.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdyenSwishResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdyenSwishResponse>() {
  /**
   * selectName returns 0 for result_code, 1 for payment_hash and 2 for action, matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result_code", "payment_hash",
      "action")

  private val resultCodeAdapter: JsonAdapter<AdyenSwishResponse.ResultCode> =
      moshi.adapter(AdyenSwishResponse.ResultCode::class.java, emptySet(), "resultCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentHash")

  /**
   * Reading and writing Action depends on whatever adapter the supplied Moshi has registered for
   * that type.
   */
  private val actionAdapter: JsonAdapter<Action> = moshi.adapter(Action::class.java, emptySet(),
      "action")

  override fun toString(): String = "GeneratedJsonAdapter(" + "AdyenSwishResponse" + ")"


  override fun fromJson(reader: JsonReader): AdyenSwishResponse {
    var resultCode: AdyenSwishResponse.ResultCode? = null
    var paymentHash: String? = null
    var action: Action? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> resultCode = resultCodeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("resultCode", "result_code", reader)
        1 -> paymentHash = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("paymentHash", "payment_hash", reader)
        // There is no null check here, so an explicit null and a missing action key both yield a
        // response with a null action.
        2 -> action = actionAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A missing result_code or payment_hash surfaces only here, after the whole object has been
    // consumed.
    return AdyenSwishResponse(
        resultCode = resultCode ?: throw Util.missingProperty("resultCode", "result_code", reader),
        paymentHash = paymentHash ?: throw Util.missingProperty("paymentHash", "payment_hash",
            reader),
        action = action
    )
  }

  override fun toJson(writer: JsonWriter, value: AdyenSwishResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result_code")
    resultCodeAdapter.toJson(writer, value.resultCode)
    writer.name("payment_hash")
    stringAdapter.toJson(writer, value.paymentHash)
    writer.name("action")
    actionAdapter.toJson(writer, value.action)
    writer.endObject()
  }
}
