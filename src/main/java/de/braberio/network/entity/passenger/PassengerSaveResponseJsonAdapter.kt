package de.braberio.network.entity.passenger

import ma0.b0_2
import yi.e0_2
import yi.q_2
import yi.t_2

public class PassengerSaveResponseJsonAdapter(
  moshi: e0_2,
) : q_2<PassengerSaveResponse>() {
  private val options: t_2.a_2 = t_2.a_2.a("hint")

  private val stringAdapter: q_2<String?> = moshi.c(String::class.java, b0_2.d, "hint")

  override fun toString(): String = "GeneratedJsonAdapter(PassengerSaveResponse)"

  override fun fromJson(reader: t_2): PassengerSaveResponse {
    var hint: String? = null
    reader.c()
    while (reader.m()) {
      when (reader.m0(options)) {
        -1 -> {
          reader.s0()
          reader.u0()
        }
        // Unlike required fields there is no null check, so null from the adapter is stored as is.
        0 -> hint = stringAdapter.fromJson(reader)
      }
    }
    reader.i()
    return PassengerSaveResponse(
        hint = hint
    )
  }

  override fun toJson(writer: yi.b0_2, value_: PassengerSaveResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    // The "hint" name is always written, even when its value is null.
    writer.G("hint")
    stringAdapter.toJson(writer, value_.hint)
    writer.l()
  }
}
