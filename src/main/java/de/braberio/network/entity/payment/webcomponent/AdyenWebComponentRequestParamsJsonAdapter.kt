/*
 * Converts AdyenWebComponentRequestParams to and from JSON with Moshi. fromJson reads the object
 * once, matching each key to a branch by its index in options and holding values in local nullable
 * variables, while a bitmask records whether reservation_type was read. After the object closes it
 * checks that every required value arrived. It then calls the constructor directly when
 * reservation_type was present, or otherwise uses Kotlin's default-argument constructor, found by
 * reflection and cached in constructorRef, so that BOOKING is filled in. toJson writes all nine
 * keys in a fixed order.
 */
package de.braberio.network.entity.payment.webcomponent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.braberio.network.entity.payment.RemotePaymentDetails
import de.braberio.network.entity.payment.ReservationType
import java.lang.reflect.Constructor

/**
 * The following class was originally created by MoshiKotlinCodeGen
 */
@Suppress("ClassName")
class AdyenWebComponentRequestParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdyenWebComponentRequestParams>() {
    /**
     * Each name's position here is the index selectName returns, so this order must match the when
     * branches in fromJson (email is 0, garsatia_device_id is 8); reordering names without
     * renumbering the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "reservation_id",
        "reservation_type",
        "grand_total",
        "currency",
        "return_url",
        "signature",
        "payment",
        "garsatia_device_id"
    )
    /**
     * One string adapter serves all five non-null string properties for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "email"
    )
    private val reservationTypeAdapter: JsonAdapter<ReservationType> =
        moshi.adapter(
            ReservationType::class.java,
            emptySet(), "reservationType"
        )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "totalInCents"
    )
    private val paymentDetailsAdapter: JsonAdapter<RemotePaymentDetails> =
        moshi.adapter(
            RemotePaymentDetails::class.java,
            emptySet(), "payment"
        )
    /**
     * Its result is stored without a null check, so it is used only for garsatiaDeviceId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "garsatiaDeviceId"
    )
    @Volatile
    private var constructorRef: Constructor<AdyenWebComponentRequestParams>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): AdyenWebComponentRequestParams {
        // Every property starts as null, so after the loop null means the key never appeared; a
        // repeated key overwrites the earlier value.
        var totalInCents = null as Int?
        var email = null as String?
        var reservationId = null as String?
        var reservationType = null as ReservationType?
        var currency = null as String?
        var returnUrl = null as String?
        var signature = null as String?
        var payment = null as RemotePaymentDetails?
        var garsatiaDeviceId = null as String?
        reader.beginObject()
        // Bit i stands for constructor parameter i, and a set bit asks Kotlin to use that
        // parameter's default; -1 sets every bit, and only bit 2 (reservationType) is ever
        // cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields in the
                    // input are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required key fails here with unexpectedNull, while an
                    // absent key is caught after the loop by missingProperty.
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email", "email", reader
                    )
                }
                1 -> {
                    reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reservationId", "reservation_id", reader
                    )
                }
                2 -> {
                    reservationType =
                        reservationTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "reservationType", "reservation_type", reader
                        )
                    // Clearing bit 2 records that reservation_type was supplied: -1 and 0xfffffffb
                    // gives 0xfffffffb, which is -5 as an Int.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    totalInCents = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalInCents", "grand_total", reader
                    )
                }
                4 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currency", "currency", reader
                    )
                }
                5 -> {
                    returnUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "returnUrl", "return_url", reader
                    )
                }
                6 -> {
                    signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "signature", "signature", reader
                    )
                }
                7 -> {
                    payment = paymentDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "payment", "payment", reader
                    )
                }
                8 -> {
                    // An explicit null and an absent key both leave garsatiaDeviceId null.
                    garsatiaDeviceId = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Because only bit 2 can change, -5 means reservation_type was read and non-null, which
        // also lets the cast below succeed; the missingProperty checks run in parameter order, so
        // the first absent key in that order is the one reported.
        return if (mask == -5) {
            AdyenWebComponentRequestParams(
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
            // The nine property types are followed by the int bitmask and the
            // DefaultConstructorMarker, which is the shape Kotlin uses for constructors with
            // default arguments; any change to the data class's properties must be mirrored here,
            // or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<AdyenWebComponentRequestParams> =
                this.constructorRef ?: AdyenWebComponentRequestParams::class.java.getDeclaredConstructor(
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
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // reservationType is null here and bit 2 of mask is still set, so the constructor
            // substitutes ReservationType.BOOKING; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                email ?: throw Util.missingProperty("email", "email", reader),
                reservationId
                    ?: throw Util.missingProperty("reservationId", "reservation_id", reader),
                reservationType,
                totalInCents ?: throw Util.missingProperty("totalInCents", "grand_total", reader),
                currency ?: throw Util.missingProperty("currency", "currency", reader),
                returnUrl ?: throw Util.missingProperty("returnUrl", "return_url", reader),
                signature ?: throw Util.missingProperty("signature", "signature", reader),
                payment ?: throw Util.missingProperty("payment", "payment", reader),
                garsatiaDeviceId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AdyenWebComponentRequestParams?) {
        // Only non-null values are accepted; writing a JSON null for the whole object is left to a
        // nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("reservation_id")
        stringAdapter.toJson(writer, value.reservationId)
        writer.name("reservation_type")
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
        paymentDetailsAdapter.toJson(writer, value.payment)
        // When garsatiaDeviceId is null, whether this key is emitted depends on the writer's
        // serializeNulls setting.
        writer.name("garsatia_device_id")
        nullableStringAdapter.toJson(writer, value.garsatiaDeviceId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdyenWebComponentRequestParams)"
    }
}
