package de.braberio.network.entity.payment.pix

import aj.c_2
import de.braberio.network.entity.payment.RemotePaymentDetails
import de.braberio.network.entity.payment.ReservationType
import java.lang.reflect.Constructor
import yi.b0_2
import yi.e0_2
import yi.q_2
import yi.t_2

public class AdyenPixRequestParamsJsonAdapter(moshi: e0_2) :
    q_2<AdyenPixRequestParams>() {
  /**
   * The order here fixes the when-branch numbers and the parameter indices behind the mask bits.
   */
  private val options: t_2.a_2 = t_2.a_2.a("email", "reservation_id", "reservation_type",
      "grand_total", "currency", "return_url", "signature", "payment", "garsatia_device_id")

  private val stringAdapter: q_2<String> = moshi.c(String::class.java, emptySet(), "email")

  private val reservationTypeAdapter: q_2<ReservationType> =
      moshi.c(ReservationType::class.java, emptySet(), "reservationType")

  private val intAdapter: q_2<Int> = moshi.c(Int::class.javaPrimitiveType!!, emptySet(),
      "totalInCents")

  private val remotePaymentDetailsAdapter: q_2<RemotePaymentDetails> =
      moshi.c(RemotePaymentDetails::class.java, emptySet(), "payment")

  private val garsatiaDeviceIdAdapter: q_2<String?> = moshi.c(String::class.java, emptySet(),
      "garsatiaDeviceId")

  /**
   * The reflective lookup is cached. Threads that race may each look it up, but every result is
   * equivalent and the write is visible to all.
   */
  @Volatile
  private var constructorRef: Constructor<AdyenPixRequestParams>? = null

  public override fun fromJson(reader: t_2): AdyenPixRequestParams {
    var email: String? = null
    var reservationId: String? = null
    var reservationType: ReservationType? = null
    var totalInCents: Int? = null
    var currency: String? = null
    var returnUrl: String? = null
    var signature: String? = null
    var payment: RemotePaymentDetails? = null
    var garsatiaDeviceId: String? = null
    // Bit i set means parameter i still needs its default. Only reservationType, at index 2, has
    // one.
    var mask0 = -1
    reader.c()
    while (reader.m()) {
      when (reader.m0(options)) {
        -1 -> {
          reader.s0()
          reader.u0()
        }
        0 -> email = stringAdapter.fromJson(reader) ?: throw c_2.m("email", "email", reader)
        1 -> reservationId = stringAdapter.fromJson(reader) ?: throw c_2.m("reservationId",
            "reservation_id", reader)
        2 -> {
          reservationType = reservationTypeAdapter.fromJson(reader)
              ?: throw c_2.m("reservationType", "reservation_type", reader)
          // 0xfffffffb is all ones except bit 2 (value 4). Clearing that bit records that
          // reservationType was supplied.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> totalInCents = intAdapter.fromJson(reader) ?: throw c_2.m("totalInCents",
            "grand_total", reader)
        4 -> currency = stringAdapter.fromJson(reader) ?: throw c_2.m("currency", "currency",
            reader)
        5 -> returnUrl = stringAdapter.fromJson(reader) ?: throw c_2.m("returnUrl", "return_url",
            reader)
        6 -> signature = stringAdapter.fromJson(reader) ?: throw c_2.m("signature", "signature",
            reader)
        7 -> payment = remotePaymentDetailsAdapter.fromJson(reader) ?: throw c_2.m("payment",
            "payment", reader)
        8 -> {
          garsatiaDeviceId = garsatiaDeviceIdAdapter.fromJson(reader)
          // This is an optional property, so we do not throw an exception here.
        }
      }
    }
    reader.i()
    // Equality holds only when reservation_type was read, so the cast below cannot see null.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AdyenPixRequestParams(
          email = email ?: throw c_2.g("email", "email", reader),
          reservationId = reservationId ?: throw c_2.g("reservationId", "reservation_id", reader),
          reservationType = reservationType as ReservationType,
          totalInCents = totalInCents ?: throw c_2.g("totalInCents", "grand_total", reader),
          currency = currency ?: throw c_2.g("currency", "currency", reader),
          returnUrl = returnUrl ?: throw c_2.g("returnUrl", "return_url", reader),
          signature = signature ?: throw c_2.g("signature", "signature", reader),
          payment = payment ?: throw c_2.g("payment", "payment", reader),
          garsatiaDeviceId = garsatiaDeviceId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<AdyenPixRequestParams> =
          this.constructorRef ?: AdyenPixRequestParams::class.java.getDeclaredConstructor(String::class.java, String::class.java, ReservationType::class.java, Int::class.javaPrimitiveType!!, String::class.java, String::class.java, String::class.java, RemotePaymentDetails::class.java, String::class.java, Int::class.javaPrimitiveType!!, c_2.c).also { this.constructorRef = it }
      // Arguments follow the Kotlin default-arguments constructor shape: every parameter, then the
      // Int mask, then a marker slot passed as null. With bit 2 still set, the null
      // reservationType is replaced by BOOKING.
      localConstructor.newInstance(
          email ?: throw c_2.g("email", "email", reader),
          reservationId ?: throw c_2.g("reservationId", "reservation_id", reader),
          reservationType,
          totalInCents ?: throw c_2.g("totalInCents", "grand_total", reader),
          currency ?: throw c_2.g("currency", "currency", reader),
          returnUrl ?: throw c_2.g("returnUrl", "return_url", reader),
          signature ?: throw c_2.g("signature", "signature", reader),
          payment ?: throw c_2.g("payment", "payment", reader),
          garsatiaDeviceId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: b0_2, value_: AdyenPixRequestParams?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.G("email")
    stringAdapter.toJson(writer, value_.email)
    writer.G("reservation_id")
    stringAdapter.toJson(writer, value_.reservationId)
    writer.G("reservation_type")
    reservationTypeAdapter.toJson(writer, value_.reservationType)
    writer.G("grand_total")
    intAdapter.toJson(writer, value_.totalInCents)
    writer.G("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.G("return_url")
    stringAdapter.toJson(writer, value_.returnUrl)
    writer.G("signature")
    stringAdapter.toJson(writer, value_.signature)
    writer.G("payment")
    remotePaymentDetailsAdapter.toJson(writer, value_.payment)
    // The key is written even when the value is null.
    writer.G("garsatia_device_id")
    garsatiaDeviceIdAdapter.toJson(writer, value_.garsatiaDeviceId)
    writer.l()
  }

  /**
   * 21 + 21 ("AdyenPixRequestParams") + 1 = 43 characters.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AdyenPixRequestParams").append(')') }
}
