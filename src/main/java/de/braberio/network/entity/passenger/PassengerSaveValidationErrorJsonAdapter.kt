package de.braberio.network.entity.passenger

import aj.c_2
import ma0.b0_2
import yi.e0_2
import yi.q_2
import yi.t_2

public class PassengerSaveValidationErrorJsonAdapter(
  moshi: e0_2,
) : q_2<PassengerSaveValidationError>() {
  private val options: t_2.a_2 = t_2.a_2.a("error_message")

  private val stringAdapter: q_2<String> = moshi.c(String::class.java, b0_2.d, "message")

  override fun toString(): String = "GeneratedJsonAdapter(PassengerSaveValidationError)"

  override fun fromJson(reader: t_2): PassengerSaveValidationError {
    var message: String? = null
    reader.c()
    while (reader.m()) {
      when (reader.m0(options)) {
        -1 -> {
          reader.s0()
          reader.u0()
        }
        // Errors name both the property and the JSON key because they differ.
        0 -> message = stringAdapter.fromJson(reader) ?: throw c_2.m("message", "error_message",
            reader)
      }
    }
    reader.i()
    // A missing key fails here. An explicit null already failed above.
    return PassengerSaveValidationError(
        message = message ?: throw c_2.g("message", "error_message", reader)
    )
  }

  override fun toJson(writer: yi.b0_2, value_: PassengerSaveValidationError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.G("error_message")
    stringAdapter.toJson(writer, value_.message)
    writer.l()
  }
}
