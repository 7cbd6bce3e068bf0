/*
 * Reads and writes AdyenPixResponse as a JSON object with result_code, payment_hash and action. It
 * uses an adapter for the ResultCode type and one for the Action type. fromJson requires the first
 * two, treats action as optional and skips any other key. toJson emits all three names in a fixed
 * order.
 */
package de.braberio.network.entity.payment.pix

import com.squareup.moshi.internal.Util
import com.adyen.checkout.components.core.action.Action
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

public class AdyenPixResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdyenPixResponse>() {
  /**
   * The order here fixes the selectName cases: 0 is result_code, 1 is payment_hash and 2 is
   * action.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result_code", "payment_hash", "action")

  private val resultCodeAdapter: JsonAdapter<AdyenPixResponse.ResultCode> =
      moshi.adapter(AdyenPixResponse.ResultCode::class.java, emptySet(), "resultCode")

  private val paymentHashAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentHash")

  private val actionAdapter: JsonAdapter<Action> = moshi.adapter(Action::class.java, emptySet(), "action")

  public override fun fromJson(reader: JsonReader): AdyenPixResponse {
    var resultCode: AdyenPixResponse.ResultCode? = null
    var paymentHash: String? = null
    var action: Action? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> resultCode = resultCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode",
            "result_code", reader)
        1 -> paymentHash = paymentHashAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentHash",
            "payment_hash", reader)
        // There is no null check, so an explicit null and an absent action key both leave action
        // null in the result.
        2 -> action = actionAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // resultCode and paymentHash are checked in that order, so a body missing both reports
    // result_code.
    return AdyenPixResponse(
        resultCode = resultCode ?: throw Util.missingProperty("resultCode", "result_code", reader),
        paymentHash = paymentHash ?: throw Util.missingProperty("paymentHash", "payment_hash", reader),
        action = action
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AdyenPixResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result_code")
    resultCodeAdapter.toJson(writer, value_.resultCode)
    writer.name("payment_hash")
    paymentHashAdapter.toJson(writer, value_.paymentHash)
    writer.name("action")
    // action is passed on even when null; how that is written depends on actionAdapter and the
    // writer.
    actionAdapter.toJson(writer, value_.action)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AdyenPixResponse").append(')') }
}
