/*
 * Converts PayPalPaymentsRequestParams to and from a JSON object for Moshi, reading keys in any
 * order and writing them in one fixed order. fromJson gathers each known key into a local
 * nullable, skips unknown keys, and checks required values only once the object is closed. A bit
 * mask records whether reservation_type was read. If it was, the public constructor is called; if
 * not, a default-argument constructor found by reflection is called so the class's own default
 * applies. The per-type adapters are fetched from the Moshi instance once, at construction, and
 * reused on every call.
 */
package de.braberio.network.entity.payment.paypal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.braberio.network.entity.payment.RemotePayPalPaymentDetails
import java.lang.reflect.Constructor
import de.braberio.network.entity.payment.ReservationType

class PayPalPaymentsRequestParamsJsonAdapter(moshi: Moshi) : JsonAdapter<PayPalPaymentsRequestParams>() {

    /**
     * Order matters: selectName returns the position of the matched key in this list, and the when
     * branches in fromJson expect 0 for email through 8 for garsatia_device_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "reservation_id", "reservation_type", "grand_total", "currency", "return_url", "signature", "payment", "garsatia_device_id")

    /**
     * Shared by the five required string fields: email, reservation_id, currency, return_url and
     * signature.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    private val reservationTypeAdapter: JsonAdapter<ReservationType> = moshi.adapter(ReservationType::class.java, emptySet(), "reservationType")

    /**
     * Built for the primitive int type; a JSON null for grand_total is rejected in fromJson rather
     * than stored.
     */
    private val totalInCentsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "totalInCents")

    private val paymentDetailsAdapter: JsonAdapter<RemotePayPalPaymentDetails> = moshi.adapter(RemotePayPalPaymentDetails::class.java, emptySet(), "paymentDetails")

    /**
     * The result is nullable, so a JSON null for garsatia_device_id is kept as null instead of
     * throwing.
     */
    private val garsatiaDeviceIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "garsatiaDeviceId")

    /**
     * Filled on the first decode that lacks reservation_type and reused afterwards; volatile so
     * that a constructor stored by one thread is seen by others.
     */
    @Volatile
    private var cachedConstructor: Constructor<PayPalPaymentsRequestParams>? = null

    override fun toString() = "GeneratedJsonAdapter(PayPalPaymentsRequestParams)"

    /**
     * Values are checked at two points. A JSON null for a required key throws unexpectedNull as
     * soon as it is read, while an absent key throws missingProperty only after endObject, checked
     * in constructor parameter order. If a key repeats, the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): PayPalPaymentsRequestParams {
        var email: String? = null
        var reservationId: String? = null
        var reservationType: ReservationType? = null
        var totalInCents: Int? = null
        var currency: String? = null
        var returnUrl: String? = null
        var signature: String? = null
        var paymentDetails: RemotePayPalPaymentDetails? = null
        var garsatiaDeviceId: String? = null
        // All 32 bits start set, which tells the default-argument constructor to use the default
        // for every parameter that has one; only bit 2, for reservationType as the third
        // parameter, is ever cleared.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId", "reservation_id", reader)
                2 -> {
                    reservationType = reservationTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationType", "reservation_type", reader)
                    // Clearing bit 2 marks reservationType as read, so its default is not applied
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> totalInCents = totalInCentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalInCents", "grand_total", reader)
                4 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                5 -> returnUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnUrl", "return_url", reader)
                6 -> signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signature", "signature", reader)
                7 -> paymentDetails = paymentDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentDetails", "payment", reader)
                // There is no null check here, so a JSON null and an absent key both leave
                // garsatiaDeviceId null.
                8 -> garsatiaDeviceId = garsatiaDeviceIdAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value, including any nested object or array, must be skipped to keep the
                    // reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: when reservation_type was read, -1 with bit 2 cleared equals 0xFFFFFFFB, so the
        // direct constructor runs. When it was absent, mask0 stays -1 (0xFFFFFFFF), and the else
        // branch runs.
        return if (mask0 == 0xFFFFFFFB.toInt()) {
            // The cast of reservationType below cannot fail, because the mask is cleared only
            // after a non-null value has been assigned.
            PayPalPaymentsRequestParams(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservation_id", reader),
                reservationType = reservationType as ReservationType,
                totalInCents = totalInCents ?: throw Util.missingProperty("totalInCents", "grand_total", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                returnUrl = returnUrl ?: throw Util.missingProperty("returnUrl", "return_url", reader),
                signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
                paymentDetails = paymentDetails ?: throw Util.missingProperty("paymentDetails", "payment", reader),
                garsatiaDeviceId = garsatiaDeviceId
            )
        } else {
            // reservationType was absent: the synthetic constructor applies its default from the mask
            val constructor = cachedConstructor ?: PayPalPaymentsRequestParams::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                ReservationType::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                RemotePayPalPaymentDetails::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                cachedConstructor = it
            }
            // Eleven slots: the nine properties, then the mask at index 9 and the marker at index
            // 10, matching the constructor lookup above.
            val result = arrayOfNulls<Any>(11)
            result[0] = email ?: throw Util.missingProperty("email", "email", reader)
            result[1] = reservationId ?: throw Util.missingProperty("reservationId", "reservation_id", reader)
            // Always null on this branch; the set bit 2 in the mask makes the constructor
            // substitute ReservationType.BOOKING.
            result[2] = reservationType
            result[3] = totalInCents ?: throw Util.missingProperty("totalInCents", "grand_total", reader)
            result[4] = currency ?: throw Util.missingProperty("currency", "currency", reader)
            result[5] = returnUrl ?: throw Util.missingProperty("returnUrl", "return_url", reader)
            result[6] = signature ?: throw Util.missingProperty("signature", "signature", reader)
            result[7] = paymentDetails ?: throw Util.missingProperty("paymentDetails", "payment", reader)
            result[8] = garsatiaDeviceId
            result[9] = mask0
            result[10] = null
            constructor.newInstance(*result)
        }
    }

    /**
     * Every field is written, including garsatia_device_id when it is null. Whether that pair
     * appears in the output depends on the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value_: PayPalPaymentsRequestParams?) {
        // A null value throws instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same fixed order as options, whatever order they were read in.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("reservation_id")
        stringAdapter.toJson(writer, value_.reservationId)
        writer.name("reservation_type")
        reservationTypeAdapter.toJson(writer, value_.reservationType)
        writer.name("grand_total")
        totalInCentsAdapter.toJson(writer, value_.totalInCents)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("return_url")
        stringAdapter.toJson(writer, value_.returnUrl)
        writer.name("signature")
        stringAdapter.toJson(writer, value_.signature)
        writer.name("payment")
        paymentDetailsAdapter.toJson(writer, value_.paymentDetails)
        writer.name("garsatia_device_id")
        garsatiaDeviceIdAdapter.toJson(writer, value_.garsatiaDeviceId)
        writer.endObject()
    }
}
