package de.braberio.network.entity.payment.payu

import aj.c_2
import yi.b0_2
import yi.e0_2
import yi.q_2
import yi.t_2

public class PayUPaymentErrorJsonAdapter(moshi: e0_2) :
    q_2<PayUPaymentError>() {
  /**
   * The index 0 or 1 in fromJson is the position of the key in this list.
   */
  private val options: t_2.a_2 = t_2.a_2.a("message", "error")

  private val stringAdapter: q_2<String> = moshi.c(String::class.java, emptySet(), "message")

  public override fun fromJson(reader: t_2): PayUPaymentError {
    var message: String? = null
    var error: String? = null
    reader.c()
    while (reader.m()) {
      when (reader.m0(options)) {
        -1 -> {
          reader.s0()
          reader.u0()
        }
        // An explicit null fails here. A key that is absent fails only after the loop.
        0 -> message = stringAdapter.fromJson(reader) ?: throw c_2.m("message", "message", reader)
        1 -> error = stringAdapter.fromJson(reader) ?: throw c_2.m("error", "error", reader)
      }
    }
    reader.i()
    // Both fields are required. Whichever of message or error is checked first and found absent
    // decides which failure is raised.
    return PayUPaymentError(
        message = message ?: throw c_2.g("message", "message", reader),
        error = error ?: throw c_2.g("error", "error", reader)
    )
  }

  public override fun toJson(writer: b0_2, value_: PayUPaymentError?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.G("message")
    stringAdapter.toJson(writer, value_.message)
    writer.G("error")
    stringAdapter.toJson(writer, value_.error)
    writer.l()
  }

  /**
   * 21 + 16 ("PayUPaymentError") + 1 = 38 characters.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PayUPaymentError").append(')') }
}
