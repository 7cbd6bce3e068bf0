/*
 * Converts AdyenCreditCardRequestParams to and from a JSON object with snake_case keys, handing
 * each value to an adapter for its type. fromJson matches each key to its index in options, stores
 * the value in a nullable local and clears a bit in mask0 when reservation_type is read. After the
 * object ends, it calls the primary constructor if reservation_type was present. Otherwise it
 * calls a defaults-aware constructor found by reflection and cached in constructorRef. toJson
 * writes all fourteen properties back under the same keys, so its output can be read again by
 * fromJson.
 */
package de.braberio.network.entity.payment.creditcard

import com.squareup.moshi.internal.Util
import de.braberio.network.entity.payment.AdyenBrowserInfo
import de.braberio.network.entity.payment.RemotePaymentDetails
import java.lang.reflect.Constructor
import de.braberio.network.entity.payment.ReservationType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdyenCreditCardRequestParamsJsonAdapter(moshi: Moshi) : JsonAdapter<AdyenCreditCardRequestParams>() {
    /**
     * Volatile makes a constructor cached by one thread visible to the others; if two threads
     * race, both just look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<AdyenCreditCardRequestParams>? = null

    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering or
     * inserting names means renumbering the when branches.
     */
    private val options = JsonReader.Options.of(
        "email",
        "reservation_id",
        "reservation_token",
        "reservation_type",
        "grand_total",
        "currency",
        "return_url",
        "signature",
        "payment",
        "browser_info",
        "store_details",
        "phone_number",
        "shopper_reference",
        "garsatia_device_id"
    )
    /**
     * Shared by every required String property; a null it returns is turned into an error by the
     * caller, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
    private val reservationTypeAdapter: JsonAdapter<ReservationType> =
        moshi.adapter(ReservationType::class.java, emptySet(), "reservationType")
    /**
     * Reads grand_total into totalInCents; the JSON key and the Kotlin name differ, and the error
     * messages use both.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalInCents")
    private val remotePaymentDetailsAdapter: JsonAdapter<RemotePaymentDetails> =
        moshi.adapter(RemotePaymentDetails::class.java, emptySet(), "paymentDetails")
    private val adyenBrowserInfoAdapter: JsonAdapter<AdyenBrowserInfo> =
        moshi.adapter(AdyenBrowserInfo::class.java, emptySet(), "browserInfo")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "savePayment")
    /**
     * Used for phone_number, shopper_reference and garsatia_device_id, whose null results are kept
     * as they are instead of raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    /**
     * Builds one instance from the next JSON object; a missing required key or a JSON null for a
     * non-nullable property throws instead of returning a partial object.
     */
    override fun fromJson(reader: JsonReader): AdyenCreditCardRequestParams {
        // Bit 3 is cleared once the defaulted reservationType was read
        var mask0 = -1
        // Every local starts as null, so after the loop null means the key never appeared;
        // non-null branches reject explicit nulls on the spot.
        var email: String? = null
        var reservationId: String? = null
        var reservationToken: String? = null
        var reservationType: ReservationType? = null
        var totalInCents: Int? = null
        var currency: String? = null
        var returnUrl: String? = null
        var signature: String? = null
        var paymentDetails: RemotePaymentDetails? = null
        var browserInfo: AdyenBrowserInfo? = null
        var savePayment: Boolean? = null
        var phoneNumber: String? = null
        var shopperReference: String? = null
        var garsatiaDeviceId: String? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one, because each branch
        // simply assigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull reports an explicit JSON null and names both the property and the
                // key; missingProperty, used after the loop, reports an absent key.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> reservationId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId", "reservation_id", reader)
                2 -> reservationToken =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationToken", "reservation_token", reader)
                3 -> {
                    reservationType = reservationTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reservationType", "reservation_type", reader)
                    // Worked example: mask0 starts at -1 (all bits set), and -1 and 0xfffffff7
                    // gives 0xfffffff7, with only bit 3 cleared; reading the key twice leaves the
                    // same value.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> totalInCents = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalInCents", "grand_total", reader)
                5 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                6 -> returnUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnUrl", "return_url", reader)
                7 -> signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signature", "signature", reader)
                8 -> paymentDetails = remotePaymentDetailsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentDetails", "payment", reader)
                9 -> browserInfo = adyenBrowserInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("browserInfo", "browser_info", reader)
                10 -> savePayment = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("savePayment", "store_details", reader)
                // A JSON null or an absent key both leave phoneNumber null; the two branches below
                // behave the same way.
                11 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                12 -> shopperReference = nullableStringAdapter.fromJson(reader)
                13 -> garsatiaDeviceId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra server fields
                    // do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equality holds only when reservation_type was read, which also means
        // reservationType was set to a non-null value before the bit was cleared, so the cast
        // below succeeds.
        if (mask0 == 0xfffffff7.toInt()) {
            return AdyenCreditCardRequestParams(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservation_id", reader),
                reservationToken = reservationToken ?: throw Util.missingProperty("reservationToken", "reservation_token", reader),
                reservationType = reservationType as ReservationType,
                totalInCents = totalInCents ?: throw Util.missingProperty("totalInCents", "grand_total", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                returnUrl = returnUrl ?: throw Util.missingProperty("returnUrl", "return_url", reader),
                signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
                paymentDetails = paymentDetails ?: throw Util.missingProperty("paymentDetails", "payment", reader),
                browserInfo = browserInfo ?: throw Util.missingProperty("browserInfo", "browser_info", reader),
                savePayment = savePayment ?: throw Util.missingProperty("savePayment", "store_details", reader),
                phoneNumber = phoneNumber,
                shopperReference = shopperReference,
                garsatiaDeviceId = garsatiaDeviceId
            )
        } else {
            // A defaulted parameter is missing, so the synthetic defaults constructor fills it in
            val localConstructor: Constructor<AdyenCreditCardRequestParams> = this.constructorRef
                ?: AdyenCreditCardRequestParams::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ReservationType::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    RemotePaymentDetails::class.java,
                    AdyenBrowserInfo::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Reached when reservation_type is absent, e.g. mask0 still -1: reservationType is
            // passed as null and the set bit 3 tells the constructor to use the declared default.
            // The trailing null fills the marker parameter. Required properties are still checked
            // for missing keys before invocation.
            return localConstructor.newInstance(
                email ?: throw Util.missingProperty("email", "email", reader),
                reservationId ?: throw Util.missingProperty("reservationId", "reservation_id", reader),
                reservationToken ?: throw Util.missingProperty("reservationToken", "reservation_token", reader),
                reservationType,
                totalInCents ?: throw Util.missingProperty("totalInCents", "grand_total", reader),
                currency ?: throw Util.missingProperty("currency", "currency", reader),
                returnUrl ?: throw Util.missingProperty("returnUrl", "return_url", reader),
                signature ?: throw Util.missingProperty("signature", "signature", reader),
                paymentDetails ?: throw Util.missingProperty("paymentDetails", "payment", reader),
                browserInfo ?: throw Util.missingProperty("browserInfo", "browser_info", reader),
                savePayment ?: throw Util.missingProperty("savePayment", "store_details", reader),
                phoneNumber,
                shopperReference,
                garsatiaDeviceId,
                mask0,
                null
            )
        }
    }

    /**
     * Writes a non-null value only; a null value throws unless the adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: AdyenCreditCardRequestParams?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("reservation_id")
        stringAdapter.toJson(writer, value.reservationId)
        writer.name("reservation_token")
        stringAdapter.toJson(writer, value.reservationToken)
        writer.name("reservation_type")
        // reservation_type is always written, even when it holds the default, so a reader never
        // needs to fall back to the default.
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
        remotePaymentDetailsAdapter.toJson(writer, value.paymentDetails)
        writer.name("browser_info")
        adyenBrowserInfoAdapter.toJson(writer, value.browserInfo)
        writer.name("store_details")
        booleanAdapter.toJson(writer, value.savePayment)
        writer.name("phone_number")
        // The three optional strings are always passed to the writer, including nulls; whether a
        // null is emitted depends on the writer's settings.
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("shopper_reference")
        nullableStringAdapter.toJson(writer, value.shopperReference)
        writer.name("garsatia_device_id")
        nullableStringAdapter.toJson(writer, value.garsatiaDeviceId)
        writer.endObject()
    }

    /**
     * Fixed label that identifies this adapter in logs and debugging.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AdyenCreditCardRequestParams)"
}
