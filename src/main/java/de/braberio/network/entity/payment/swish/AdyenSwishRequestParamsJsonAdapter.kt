/*
 * Converts AdyenSwishRequestParams to and from JSON with Moshi, handing the enum, int and nested
 * payment values to adapters fetched from the supplied Moshi instance. fromJson collects each key
 * into a nullable local and tracks in a bit mask whether reservation_type was present, since that
 * parameter has a default. When it was present, the normal constructor is called. When it was
 * absent, the adapter looks up the Kotlin-generated defaults constructor by reflection, caches it,
 * and passes the mask so the default BOOKING is used. toJson writes all nine keys in a fixed
 * order.
 */
package de.braberio.network.entity.payment.swish

import com.squareup.moshi.internal.Util
import de.braberio.network.entity.payment.RemotePaymentDetails
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import de.braberio.network.entity.payment.ReservationType

class AdyenSwishRequestParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdyenSwishRequestParams>() {
  /**
   * Positions 0 to 8 here are the indices handled in fromJson's when, so reordering the names
   * requires renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "reservation_id",
      "reservation_type", "grand_total", "currency", "return_url", "signature", "payment",
      "garsatia_device_id")

  /**
   * One String adapter serves email, reservation id, currency, return URL and signature; the last
   * argument is a field name that Moshi uses in its error messages.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "email")

  private val reservationTypeAdapter: JsonAdapter<ReservationType> =
      moshi.adapter(ReservationType::class.java, emptySet(), "reservationType")

  /**
   * intAdapter parses grand_total; a JSON null there is rejected rather than turned into zero.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalInCents")

  private val remotePaymentDetailsAdapter: JsonAdapter<RemotePaymentDetails> =
      moshi.adapter(RemotePaymentDetails::class.java, emptySet(), "payment")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "garsatiaDeviceId")

  @Volatile
  private var constructorRef: Constructor<AdyenSwishRequestParams>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "AdyenSwishRequestParams" + ")"


  override fun fromJson(reader: JsonReader): AdyenSwishRequestParams {
    // -1 sets every bit. A set bit tells the defaults constructor to use the default for the
    // parameter at that position, and only bit 2 (reservationType, value 4) is ever cleared.
    var _mask0 = -1
    var email: String? = null
    var reservationId: String? = null
    var reservationType: ReservationType? = null
    var totalInCents: Int? = null
    var currency: String? = null
    var returnUrl: String? = null
    var signature: String? = null
    var payment: RemotePaymentDetails? = null
    var garsatiaDeviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId", "reservation_id", reader)
        2 -> {
          reservationType = reservationTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("reservationType", "reservation_type", reader)
          // Clearing bit 2: -1 and 0xfffffffb gives 0xfffffffb, which marks reservationType as
          // supplied.
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> totalInCents = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalInCents",
            "grand_total", reader)
        4 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        5 -> returnUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnUrl",
            "return_url", reader)
        6 -> signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signature",
            "signature", reader)
        7 -> payment = remotePaymentDetailsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("payment", "payment", reader)
        // garsatia_device_id is the only key that accepts an explicit null; whether it is absent
        // or null, the field stays null.
        8 -> garsatiaDeviceId = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffb only when reservation_type was read, so reservationType is
    // non-null here and the cast below cannot fail.
    if (_mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AdyenSwishRequestParams(
          email = email ?: throw Util.missingProperty("email", "email", reader),
          reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservation_id", reader),
          reservationType = reservationType as ReservationType,
          totalInCents = totalInCents ?: throw Util.missingProperty("totalInCents", "grand_total",
              reader),
          currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
          returnUrl = returnUrl ?: throw Util.missingProperty("returnUrl", "return_url", reader),
          signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
          payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
          garsatiaDeviceId = garsatiaDeviceId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          AdyenSwishRequestParams::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, ReservationType::class.java, Int::class.java, String::class.java,
              String::class.java, String::class.java, RemotePaymentDetails::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      // Arguments follow the defaults constructor's layout: the nine fields, then the mask, then
      // null for the DefaultConstructorMarker slot. reservationType is passed as null here, and
      // because bit 2 is still set the constructor substitutes ReservationType.BOOKING. Required
      // fields still throw missingProperty before the call is made.
      return localConstructor.newInstance(
          email ?: throw Util.missingProperty("email", "email", reader),
          reservationId ?: throw Util.missingProperty("reservationId", "reservation_id", reader),
          reservationType,
          totalInCents ?: throw Util.missingProperty("totalInCents", "grand_total", reader),
          currency ?: throw Util.missingProperty("currency", "currency", reader),
          returnUrl ?: throw Util.missingProperty("returnUrl", "return_url", reader),
          signature ?: throw Util.missingProperty("signature", "signature", reader),
          payment ?: throw Util.missingProperty("payment", "payment", reader),
          garsatiaDeviceId,
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AdyenSwishRequestParams?) {
    // Null input throws; wrapping this adapter with nullSafe() writes a JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("reservation_id")
    stringAdapter.toJson(writer, value.reservationId)
    writer.name("reservation_type")
    // reservationType is always written, so a BOOKING that came from the default appears
    // explicitly in the output.
    reservationTypeAdapter.toJson(writer, value.reservationType)
    writer.name("grand_total")
    intAdapter.toJson(writer, value.totalInCents)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("return_url")
    stringAdapter.toJson(writer, value.returnUrl)
    writer.name("signature")
    stringAdapter.toJson(writer, value.signature)
    writer.name("payment")
    remotePaymentDetailsAdapter.toJson(writer, value.payment)
    writer.name("garsatia_device_id")
    nullableStringAdapter.toJson(writer, value.garsatiaDeviceId)
    writer.endObject()
  }
}
