/*
 * Converts AdyenSavedCreditCardRequestParams to and from a JSON object with twelve snake_case
 * keys, handing each value to a Moshi adapter resolved once in the constructor. fromJson collects
 * each key into a local, rejects JSON null for every required key, and skips unknown keys. After
 * the object ends, it throws for any required key that never appeared. A bit mask records whether
 * reservation_type was read: if it was, the class's constructor is called directly; otherwise a
 * reflectively found default-argument constructor is used so that flagged parameters take their
 * defaults. toJson writes every property back under the same keys in a fixed order.
 */
package de.braberio.network.entity.payment.creditcard

import com.squareup.moshi.internal.Util
import de.braberio.network.entity.payment.AdyenBrowserInfo
import de.braberio.network.entity.payment.RemotePaymentDetails
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import de.braberio.network.entity.payment.ReservationType

class AdyenSavedCreditCardRequestParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdyenSavedCreditCardRequestParams>() {
    /**
     * Name order fixes the indices selectName returns: email is 0 and garsatia_device_id is 11,
     * matching the when branches in fromJson. Reordering here without reordering those branches
     * would send values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "reservation_id",
        "reservation_token", "reservation_type", "grand_total", "currency", "return_url", "signature",
        "payment", "browser_info", "shopper_reference", "garsatia_device_id")

    /**
     * Shared by all seven required String properties; the last argument only labels the property
     * in lookup error messages, so "email" does not tie this adapter to that field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "email")

    private val reservationTypeAdapter: JsonAdapter<ReservationType> =
        moshi.adapter<ReservationType>(ReservationType::class.java, emptySet(), "reservationType")

    /**
     * grand_total is stored in totalInCents, an Int, so the JSON value has to be a whole number.
     */
    private val totalInCentsAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "totalInCents")

    private val paymentDetailsAdapter: JsonAdapter<RemotePaymentDetails> =
        moshi.adapter<RemotePaymentDetails>(RemotePaymentDetails::class.java, emptySet(),
            "paymentDetails")

    private val browserInfoAdapter: JsonAdapter<AdyenBrowserInfo> =
        moshi.adapter<AdyenBrowserInfo>(AdyenBrowserInfo::class.java, emptySet(), "browserInfo")

    /**
     * The only nullable adapter, because garsatia_device_id is the one key whose value may be JSON
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "garsatiaDeviceId")

    @Volatile
    private var constructorRef_: Constructor<AdyenSavedCreditCardRequestParams>? = null

    /**
     * Returns the cached constructor, or finds it by exact parameter types and stores it. Only
     * fromJson's fallback path calls this, so objects that include reservation_type never trigger
     * the lookup.
     */
    private fun constructorRef_(): Constructor<AdyenSavedCreditCardRequestParams> {
        var constructorRef = constructorRef_
        if (constructorRef != null) return constructorRef

        // The parameter list is the twelve properties in declaration order, then the Int bit mask
        // and the marker type that Kotlin's default-argument constructors take. A change to the
        // class's properties must be mirrored here, or getDeclaredConstructor throws
        // NoSuchMethodException.
        constructorRef =
            AdyenSavedCreditCardRequestParams::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, ReservationType::class.java,
                Integer.TYPE, String::class.java, String::class.java,
                String::class.java, RemotePaymentDetails::class.java,
                AdyenBrowserInfo::class.java, String::class.java, String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef_ = constructorRef
        return constructorRef
    }

    override fun fromJson(reader: JsonReader): AdyenSavedCreditCardRequestParams {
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
        var shopperReference: String? = null
        var garsatiaDeviceId: String? = null
        // One bit per constructor parameter, where a set bit means that parameter's default should
        // apply. It starts at -1 (all bits set); clearing bit 3, worth 8, once reservation_type is
        // read gives 0xfffffff7.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known key or -1. For an unknown key, both name and
            // value are consumed so the loop can move on to the next entry.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with JSON null fails here via unexpectedNull, while a key that
                    // never appears is caught only after the loop by missingProperty, so the two
                    // errors tell those cases apart.
                    email = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email", "email", reader)
                }
                1 -> {
                    reservationId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reservationId", "reservation_id",
                            reader)
                }
                2 -> {
                    reservationToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reservationToken", "reservation_token",
                            reader)
                }
                3 -> {
                    reservationType = reservationTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reservationType", "reservation_type",
                            reader)
                    // Clears bit 3 (parameter index 3, reservationType) so the parsed value is
                    // used instead of the default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    totalInCents = totalInCentsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalInCents", "grand_total", reader)
                }
                5 -> {
                    currency = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currency", "currency", reader)
                }
                6 -> {
                    returnUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("returnUrl", "return_url", reader)
                }
                7 -> {
                    signature = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("signature", "signature", reader)
                }
                8 -> {
                    paymentDetails = paymentDetailsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentDetails", "payment", reader)
                }
                9 -> {
                    browserInfo = browserInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("browserInfo", "browser_info", reader)
                }
                10 -> {
                    shopperReference = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shopperReference",
                            "shopper_reference", reader)
                }
                11 -> {
                    // JSON null and a missing key both leave garsatiaDeviceId null without error.
                    garsatiaDeviceId = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // This is equal only when reservation_type was read and bit 3 was cleared, and then the
        // ordinary constructor is called with named arguments. If the key was absent, mask0 is
        // still -1 and the else branch runs.
        if (mask0 == 0xfffffff7.toInt()) {
            return AdyenSavedCreditCardRequestParams(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                reservationId = reservationId
                    ?: throw Util.missingProperty("reservationId", "reservation_id", reader),
                reservationToken = reservationToken
                    ?: throw Util.missingProperty("reservationToken", "reservation_token",
                        reader),
                reservationType = reservationType as ReservationType, // mask ensures nonnull
                totalInCents = totalInCents
                    ?: throw Util.missingProperty("totalInCents", "grand_total", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency",
                        reader),
                returnUrl = returnUrl
                    ?: throw Util.missingProperty("returnUrl", "return_url", reader),
                signature = signature
                    ?: throw Util.missingProperty("signature", "signature", reader),
                paymentDetails = paymentDetails
                    ?: throw Util.missingProperty("paymentDetails", "payment", reader),
                browserInfo = browserInfo
                    ?: throw Util.missingProperty("browserInfo", "browser_info", reader),
                shopperReference = shopperReference
                    ?: throw Util.missingProperty("shopperReference", "shopper_reference",
                        reader),
                garsatiaDeviceId = garsatiaDeviceId
            )
        } else {
            // Reads the volatile field once and falls back to the lookup only when nothing is
            // cached yet.
            val localConstructor = constructorRef_
                ?: constructorRef_()

            // Required values are still null-checked here, so a missing email fails the same way
            // on both paths. mask0 arrives here only as -1, since reservation_type was absent, and
            // null fills the marker slot.
            return localConstructor.newInstance(
                email ?: throw Util.missingProperty("email", "email", reader),
                reservationId ?: throw Util.missingProperty("reservationId",
                    "reservation_id", reader),
                reservationToken ?: throw Util.missingProperty("reservationToken",
                    "reservation_token", reader),
                reservationType,
                totalInCents ?: throw Util.missingProperty("totalInCents", "grand_total",
                    reader),
                currency ?: throw Util.missingProperty("currency", "currency", reader),
                returnUrl ?: throw Util.missingProperty("returnUrl", "return_url", reader),
                signature ?: throw Util.missingProperty("signature", "signature", reader),
                paymentDetails ?: throw Util.missingProperty("paymentDetails", "payment",
                    reader),
                browserInfo ?: throw Util.missingProperty("browserInfo", "browser_info",
                    reader),
                shopperReference ?: throw Util.missingProperty("shopperReference",
                    "shopper_reference", reader),
                garsatiaDeviceId,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all twelve keys in a fixed order regardless of how the JSON was read. Whether a null
     * garsatiaDeviceId becomes "garsatia_device_id": null or the key is dropped depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter,
                        value: AdyenSavedCreditCardRequestParams?
    ) {
        // A null value is rejected rather than written as JSON null; callers that need null
        // support wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }

        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)

        writer.name("reservation_id")
        stringAdapter.toJson(writer, value.reservationId)

        writer.name("reservation_token")
        stringAdapter.toJson(writer, value.reservationToken)

        writer.name("reservation_type")
        reservationTypeAdapter.toJson(writer, value.reservationType)

        writer.name("grand_total")
        totalInCentsAdapter.toJson(writer, value.totalInCents)

        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)

        writer.name("return_url")
        stringAdapter.toJson(writer, value.returnUrl)

        writer.name("signature")
        stringAdapter.toJson(writer, value.signature)

        writer.name("payment")
        paymentDetailsAdapter.toJson(writer, value.paymentDetails)

        writer.name("browser_info")
        browserInfoAdapter.toJson(writer, value.browserInfo)

        writer.name("shopper_reference")
        stringAdapter.toJson(writer, value.shopperReference)

        writer.name("garsatia_device_id")
        nullableStringAdapter.toJson(writer, value.garsatiaDeviceId)
        writer.endObject()
    }

    /**
     * Identifies the adapter by its target class in debugging output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(AdyenSavedCreditCardRequestParams)"
    }
}
