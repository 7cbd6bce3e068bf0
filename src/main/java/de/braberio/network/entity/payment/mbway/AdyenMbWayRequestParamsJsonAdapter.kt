/*
 * Serializes and parses AdyenMbWayRequestParams as a JSON object with nine snake_case keys. toJson
 * writes every property in the fixed options order through per-type adapters created once in the
 * constructor. fromJson pulls names with selectName, keeps each value in a nullable local, skips
 * unknown keys, and checks required fields only after endObject. An int mask records whether
 * reservation_type was seen. That mask decides between the primary constructor and a defaults
 * constructor found by reflection and cached in constructorRef.
 */
package de.braberio.network.entity.payment.mbway

import com.squareup.moshi.internal.Util
import de.braberio.network.entity.payment.RemotePaymentDetails
import java.lang.reflect.Constructor
import de.braberio.network.entity.payment.ReservationType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ADAPTER: Converts between Moshi's reader/writer and the typed [AdyenMbWayRequestParams].
 *
 * The reader works as a pull-based cursor: [JsonReader.selectName] returns the index of the current
 * field name in the [options] built once at construction time.
 *
 * Null handling: `unexpectedNull` is thrown when a non-nullable property is present but null,
 * `missingProperty` when it is absent from the object. When `reservation_type` is absent, the
 * default declared in the data class ([AdyenMbWayRequestParams.reservationType] = BOOKING) is applied
 * through the synthetic defaults constructor.
 */
class AdyenMbWayRequestParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdyenMbWayRequestParams>() {
    @Volatile
    private var constructorRef: Constructor<AdyenMbWayRequestParams>? = null

    /**
     * This order fixes the selectName indices in fromJson, from 0 for email to 8 for
     * garsatia_device_id. Reordering it requires renumbering the when branches.
     */
    private val options =
        JsonReader.Options.of(
            "email",
            "reservation_id",
            "reservation_type",
            "grand_total",
            "currency",
            "return_url",
            "signature",
            "payment",
            "garsatia_device_id",
        )
    /**
     * One String adapter, keyed by the email property name, that the other non-null String fields
     * (reservation_id, currency, return_url, signature) reuse in both directions.
     */
    private val emailAdapter = moshi.adapter<String>(String::class.java, emptySet(), "email")
    private val reservationTypeAdapter = moshi.adapter<ReservationType>(ReservationType::class.java, emptySet(), "reservationType")
    private val totalInCentsAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "totalInCents")
    private val paymentAdapter = moshi.adapter<RemotePaymentDetails>(RemotePaymentDetails::class.java, emptySet(), "payment")
    /**
     * A separate String adapter for the one nullable property; fromJson applies no null check to
     * its result.
     */
    private val garsatiaDeviceIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "garsatiaDeviceId")

    /**
     * Writes all nine keys in options order, including reservation_type even when it holds the
     * default BOOKING, so reading this output back takes the primary-constructor path.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: AdyenMbWayRequestParams?,
    ) {
        // Rejects null instead of writing a JSON null, so any nullable use needs the adapter
        // wrapped.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        emailAdapter.toJson(writer, value_.email)
        writer.name("reservation_id")
        // reservation_id is also a String, so it goes through emailAdapter; the key names written
        // here must stay in step with options.
        emailAdapter.toJson(writer, value_.reservationId)
        writer.name("reservation_type")
        reservationTypeAdapter.toJson(writer, value_.reservationType)
        writer.name("grand_total")
        totalInCentsAdapter.toJson(writer, value_.totalInCents)
        writer.name("currency")
        emailAdapter.toJson(writer, value_.currency)
        writer.name("return_url")
        emailAdapter.toJson(writer, value_.returnUrl)
        writer.name("signature")
        emailAdapter.toJson(writer, value_.signature)
        writer.name("payment")
        paymentAdapter.toJson(writer, value_.payment)
        writer.name("garsatia_device_id")
        garsatiaDeviceIdAdapter.toJson(writer, value_.garsatiaDeviceId)
        writer.endObject()
    }

    /**
     * Assigns values as keys arrive, in any order. A repeated key overwrites the earlier value, so
     * the last occurrence wins, and required fields are checked only after the whole object is
     * consumed.
     */
    override fun fromJson(reader: JsonReader): AdyenMbWayRequestParams {
        // Every local starts null so that an absent key can be told apart from a read value after
        // the loop; totalInCents is a boxed Int? for the same reason.
        var email: String? = null
        var reservationId: String? = null
        var reservationType: ReservationType? = null
        var totalInCents: Int? = null
        var currency: String? = null
        var returnUrl: String? = null
        var signature: String? = null
        var payment: RemotePaymentDetails? = null
        var garsatiaDeviceId: String? = null
        // Bit 2 is cleared once reservation_type has been read, so its default is not needed
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 to 8 for known keys and -1 for any other name.
            when (reader.selectName(options)) {
                0 -> email = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> reservationId = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "reservationId",
                    "reservation_id",
                    reader,
                )
                2 -> {
                    reservationType = reservationTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reservationType",
                        "reservation_type",
                        reader,
                    )
                    // Worked number: mask starts as -1 (all 32 bits set), and clearing bit 2 gives
                    // -5, the exact value tested after the loop.
                    mask = mask and (1 shl 2).inv()
                }
                3 -> totalInCents = totalInCentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalInCents",
                    "grand_total",
                    reader,
                )
                4 -> currency = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                5 -> returnUrl = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "returnUrl",
                    "return_url",
                    reader,
                )
                6 -> signature =
                    emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signature", "signature", reader)
                // The nested payment object is parsed by whatever adapter Moshi supplies for
                // RemotePaymentDetails; a JSON null for it throws like the other required fields.
                7 -> payment = paymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment", "payment", reader)
                // There is no null check here. An explicit null and an absent field both leave
                // garsatiaDeviceId null.
                8 -> garsatiaDeviceId = garsatiaDeviceIdAdapter.fromJson(reader)
                -1 -> {
                    // The unknown name must be consumed before its value, and skipValue drops a
                    // whole nested object or array, so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -5 means reservation_type was read; the only other possible mask, -1, means it was
        // absent and its default must come from the defaults constructor.
        if (mask == (1 shl 2).inv()) {
            // The cast cannot fail here because branch 2 either stored a non-null value or threw
            // before clearing the bit.
            return AdyenMbWayRequestParams(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservation_id", reader),
                reservationType = reservationType as ReservationType,
                totalInCents = totalInCents ?: throw Util.missingProperty("totalInCents", "grand_total", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                returnUrl = returnUrl ?: throw Util.missingProperty("returnUrl", "return_url", reader),
                signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
                payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
                garsatiaDeviceId = garsatiaDeviceId,
            )
        }
        // reservation_type was absent: the synthetic defaults constructor applies the declared default
        val localConstructor: Constructor<AdyenMbWayRequestParams> =
            constructorRef ?: AdyenMbWayRequestParams::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                ReservationType::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                RemotePaymentDetails::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // Arguments follow the declared parameter list: the nine properties, then mask, then null
        // for the marker parameter. The set bit 2 in mask makes the constructor substitute BOOKING
        // for the null reservationType. Required fields still throw missingProperty before the
        // call.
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
            mask,
            null,
        )
    }

    /**
     * Fixed label returned when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AdyenMbWayRequestParams)"
}
