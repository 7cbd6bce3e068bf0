package de.braberio.network.entity.payment.payu

import aj.c_2
import yi.b0_2
import yi.e0_2
import yi.q_2
import yi.t_2

public class PayUCreditCardResponseJsonAdapter(moshi: e0_2) :
    q_2<PayUCreditCardResponse>() {
  /**
   * Branch numbers in fromJson follow each name's position in this list, so the two must change
   * together.
   */
  private val options: t_2.a_2 = t_2.a_2.a("payment_view_url")

  private val stringAdapter: q_2<String> = moshi.c(String::class.java, emptySet(), "paymentViewUrl")

  public override fun fromJson(reader: t_2): PayUCreditCardResponse {
    var paymentViewUrl: String? = null
    reader.c()
    while (reader.m()) {
      when (reader.m0(options)) {
        -1 -> {
          reader.s0()
          reader.u0()
        }
        // A key that is present with an explicit null fails here, before the object ends. If the
        // key appears twice, the later value wins.
        0 -> paymentViewUrl = stringAdapter.fromJson(reader) ?: throw c_2.m("paymentViewUrl",
            "payment_view_url", reader)
      }
    }
    reader.i()
    // A key that never appeared fails here, after the whole object has been read.
    return PayUCreditCardResponse(
        paymentViewUrl = paymentViewUrl ?: throw c_2.g("paymentViewUrl", "payment_view_url",
            reader)
    )
  }

  public override fun toJson(writer: b0_2, value_: PayUCreditCardResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.G("payment_view_url")
    stringAdapter.toJson(writer, value_.paymentViewUrl)
    writer.l()
  }

  /**
   * The capacity is the exact length: 21 for "GeneratedJsonAdapter(", 22 for the name and 1 for
   * ')' gives 44.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PayUCreditCardResponse").append(')') }
}
