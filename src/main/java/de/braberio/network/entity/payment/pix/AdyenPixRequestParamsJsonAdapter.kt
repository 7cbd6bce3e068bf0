/*
 * Converts AdyenPixRequestParams to and from a nine-member JSON object, handing each value to an
 * adapter taken from the supplied Moshi. fromJson collects values into nullable locals while
 * scanning keys in any order. It uses mask0 to track whether reservation_type, the only
 * constructor parameter with a default, was present. When it was, the data class constructor is
 * called directly; when it was not, a cached reflective constructor that takes the mask applies
 * the BOOKING default. toJson calls writer.name for all nine members in declaration order.
 */
package de.braberio.network.entity.payment.pix

import com.squareup.moshi.internal.Util
import de.braberio.network.entity.payment.RemotePaymentDetails
import de.braberio.network.entity.payment.ReservationType
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

public class AdyenPixRequestParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdyenPixRequestParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "reservation_id", "reservation_type",
      "grand_total", "currency", "return_url", "signature", "payment", "garsatia_device_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

  private val reservationTypeAdapter: JsonAdapter<ReservationType> =
      moshi.adapter(ReservationType::class.java, emptySet(), "reservationType")

  /**
   * This adapter is looked up with the primitive int type to match the Int constructor parameter;
   * a JSON null for grand_total is rejected below rather than becoming 0.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "totalInCents")

  private val remotePaymentDetailsAdapter: JsonAdapter<RemotePaymentDetails> =
      moshi.adapter(RemotePaymentDetails::class.java, emptySet(), "payment")

  /**
   * It is typed as String? so that a JSON null for garsatia_device_id is kept as null instead of
   * raising an error, and an absent key also leaves it null.
   */
  private val garsatiaDeviceIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "garsatiaDeviceId")

  @Volatile
  private var constructorRef: Constructor<AdyenPixRequestParams>? = null

  public override fun fromJson(reader: JsonReader): AdyenPixRequestParams {
    var email: String? = null
    var reservationId: String? = null
    var reservationType: ReservationType? = null
    var totalInCents: Int? = null
    var currency: String? = null
    var returnUrl: String? = null
    var signature: String? = null
    var payment: RemotePaymentDetails? = null
    var garsatiaDeviceId: String? = null
    // Every bit starts set, meaning "use the default". Bit 2, the position of reservationType
    // among the constructor parameters, is cleared once that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for any required key throws immediately through unexpectedNull, naming both
        // the Kotlin property and the JSON key; a duplicate key overwrites the earlier value.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        1 -> reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId",
            "reservation_id", reader)
        2 -> {
          reservationType = reservationTypeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("reservationType", "reservation_type", reader)
          // 0xfffffffb is all ones except bit 2 (value 4), so this clears only the reservationType
          // bit; reading the key twice leaves the same mask.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> totalInCents = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalInCents",
            "grand_total", reader)
        4 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency",
            reader)
        5 -> returnUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnUrl", "return_url",
            reader)
        6 -> signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signature", "signature",
            reader)
        7 -> payment = remotePaymentDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment",
            "payment", reader)
        8 -> {
          garsatiaDeviceId = garsatiaDeviceIdAdapter.fromJson(reader)
          // This is an optional property, so we do not throw an exception here.
        }
      }
    }
    reader.endObject()
    // For example, with reservation_type present mask0 equals 0xfffffffb and this branch runs, so
    // the cast of reservationType cannot fail. With it absent, mask0 stays -1 and the else branch
    // is taken.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AdyenPixRequestParams(
          email = email ?: throw Util.missingProperty("email", "email", reader),
          reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservation_id", reader),
          reservationType = reservationType as ReservationType,
          totalInCents = totalInCents ?: throw Util.missingProperty("totalInCents", "grand_total", reader),
          currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
          returnUrl = returnUrl ?: throw Util.missingProperty("returnUrl", "return_url", reader),
          signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
          payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
          garsatiaDeviceId = garsatiaDeviceId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<AdyenPixRequestParams> =
          this.constructorRef ?: AdyenPixRequestParams::class.java.getDeclaredConstructor(String::class.java, String::class.java, ReservationType::class.java, Int::class.javaPrimitiveType!!, String::class.java, String::class.java, String::class.java, RemotePaymentDetails::class.java, String::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the parameter order, then the mask and a null marker. reservationType may
      // be null here because bit 2 is set, and the constructor substitutes BOOKING for it. Missing
      // required values still throw before the reflective call, checked from email through
      // payment.
      localConstructor.newInstance(
          email ?: throw Util.missingProperty("email", "email", reader),
          reservationId ?: throw Util.missingProperty("reservationId", "reservation_id", reader),
          reservationType,
          totalInCents ?: throw Util.missingProperty("totalInCents", "grand_total", reader),
          currency ?: throw Util.missingProperty("currency", "currency", reader),
          returnUrl ?: throw Util.missingProperty("returnUrl", "return_url", reader),
          signature ?: throw Util.missingProperty("signature", "signature", reader),
          payment ?: throw Util.missingProperty("payment", "payment", reader),
          garsatiaDeviceId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AdyenPixRequestParams?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("reservation_id")
    stringAdapter.toJson(writer, value_.reservationId)
    writer.name("reservation_type")
    reservationTypeAdapter.toJson(writer, value_.reservationType)
    writer.name("grand_total")
    intAdapter.toJson(writer, value_.totalInCents)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("return_url")
    stringAdapter.toJson(writer, value_.returnUrl)
    writer.name("signature")
    stringAdapter.toJson(writer, value_.signature)
    writer.name("payment")
    remotePaymentDetailsAdapter.toJson(writer, value_.payment)
    // The name is written even when garsatiaDeviceId is null; whether that pair then appears in
    // the output depends on the writer's null handling.
    writer.name("garsatia_device_id")
    garsatiaDeviceIdAdapter.toJson(writer, value_.garsatiaDeviceId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AdyenPixRequestParams").append(')') }
}
