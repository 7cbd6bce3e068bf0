package de.braberio.network.entity.passenger

import de.braberio.serializer.annotation.NullErrorMessageToEmptyString
import java.lang.reflect.Constructor
import ma0.b0_2
import p1.c_2
import yi.e0_2
import yi.k0_2
import yi.q_2
import yi.t_2

public class PassengerSaveRequestErrorJsonAdapter(
  moshi: e0_2,
) : q_2<PassengerSaveRequestError>() {
  private val options: t_2.a_2 = t_2.a_2.a("message", "validation_errors")

  /**
   * This adapter is looked up with the NullErrorMessageToEmptyString qualifier, so it is a
   * separate adapter from a plain String one.
   */
  private val stringAdapter: q_2<String> =
      moshi.c(String::class.java, c_2.J0(NullErrorMessageToEmptyString()), "message")

  private val validationErrorsAdapter: q_2<List<PassengerSaveValidationError>?> =
      moshi.c(k0_2.e(List::class.java, PassengerSaveValidationError::class.java), b0_2.d,
      "validationErrors")

  /**
   * Cached after first use. Two threads may both look it up, which only repeats the same
   * reflective call.
   */
  @Volatile
  private var constructorRef: Constructor<PassengerSaveRequestError>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PassengerSaveRequestError)"

  override fun fromJson(reader: t_2): PassengerSaveRequestError {
    var message: String? = null
    var validationErrors: List<PassengerSaveValidationError>? = null
    // Bit 0 set means "message" was not read and needs its default. It starts as -1, with all bits
    // set.
    var mask0 = -1
    reader.c()
    while (reader.m()) {
      when (reader.m0(options)) {
        -1 -> {
          reader.s0()
          reader.u0()
        }
        0 -> {
          message = stringAdapter.fromJson(reader) ?: throw aj.c_2.m("message", "message", reader)
          // Clears bit 0, so -1 (0xFFFFFFFF) becomes -2 (0xFFFFFFFE).
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          validationErrors = validationErrorsAdapter.fromJson(reader)
        }
      }
    }
    reader.i()
    // Every defaulted field was present, so the primary constructor is called without reflection.
    if (mask0 == 0xfffffffe.toInt()) {
      return PassengerSaveRequestError(
          message = message as String,
          validationErrors = validationErrors
      )
    } else {
      // Message was absent: the synthetic default constructor supplies its default value.
      val localConstructor: Constructor<PassengerSaveRequestError> = this.constructorRef ?:
          PassengerSaveRequestError::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, aj.c_2.c).also {
          this.constructorRef = it }
      // mask0 is still -1 here, so bit 0 tells the constructor to use the default for message.
      return localConstructor.newInstance(
          message,
          validationErrors,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: yi.b0_2, value_: PassengerSaveRequestError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.G("message")
    stringAdapter.toJson(writer, value_.message)
    writer.G("validation_errors")
    validationErrorsAdapter.toJson(writer, value_.validationErrors)
    writer.l()
  }
}
