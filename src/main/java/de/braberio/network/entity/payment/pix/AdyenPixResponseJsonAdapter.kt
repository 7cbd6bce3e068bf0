package de.braberio.network.entity.payment.pix

import aj.c_2
import com.adyen.checkout.components.core.action.Action
import yi.b0_2
import yi.e0_2
import yi.q_2
import yi.t_2

public class AdyenPixResponseJsonAdapter(moshi: e0_2) :
    q_2<AdyenPixResponse>() {
  /**
   * Positions 0 to 2 here map to the when branches in fromJson.
   */
  private val options: t_2.a_2 = t_2.a_2.a("result_code", "payment_hash", "action")

  private val resultCodeAdapter: q_2<AdyenPixResponse.ResultCode> =
      moshi.c(AdyenPixResponse.ResultCode::class.java, emptySet(), "resultCode")

  private val paymentHashAdapter: q_2<String> = moshi.c(String::class.java, emptySet(), "paymentHash")

  private val actionAdapter: q_2<Action> = moshi.c(Action::class.java, emptySet(), "action")

  public override fun fromJson(reader: t_2): AdyenPixResponse {
    var resultCode: AdyenPixResponse.ResultCode? = null
    var paymentHash: String? = null
    var action: Action? = null
    reader.c()
    while (reader.m()) {
      when (reader.m0(options)) {
        -1 -> {
          reader.s0()
          reader.u0()
        }
        0 -> resultCode = resultCodeAdapter.fromJson(reader) ?: throw c_2.m("resultCode",
            "result_code", reader)
        1 -> paymentHash = paymentHashAdapter.fromJson(reader) ?: throw c_2.m("paymentHash",
            "payment_hash", reader)
        // action is optional, so a null or missing value is kept as null rather than failing.
        2 -> action = actionAdapter.fromJson(reader)
      }
    }
    reader.i()
    // resultCode and paymentHash are required. Missing either one fails here after the object has
    // been fully read.
    return AdyenPixResponse(
        resultCode = resultCode ?: throw c_2.g("resultCode", "result_code", reader),
        paymentHash = paymentHash ?: throw c_2.g("paymentHash", "payment_hash", reader),
        action = action
    )
  }

  public override fun toJson(writer: b0_2, value_: AdyenPixResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.G("result_code")
    resultCodeAdapter.toJson(writer, value_.resultCode)
    writer.G("payment_hash")
    paymentHashAdapter.toJson(writer, value_.paymentHash)
    // The action key is always emitted, including when the value is null.
    writer.G("action")
    actionAdapter.toJson(writer, value_.action)
    writer.l()
  }

  /**
   * 21 + 16 ("AdyenPixResponse") + 1 = 38 characters.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AdyenPixResponse").append(')') }
}
