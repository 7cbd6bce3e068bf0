/*
 * Converts SatispayRequestParams to and from JSON with Moshi, mapping snake_case keys to the
 * Kotlin properties. fromJson reads each key into a local nullable, and afterwards throws
 * missingProperty for any required key that is absent. Only garsatia_device_id may be absent or
 * null. A bit mask records whether reservation_type was read. If it was, the primary constructor
 * is called directly; otherwise the default-argument constructor is found once by reflection,
 * cached in constructorRef, and fills in the declared default. toJson writes the keys in the order
 * of options.
 */
package de.braberio.network.entity.payment.satispay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.braberio.network.entity.payment.RemotePaymentDetails
import de.braberio.network.entity.payment.ReservationType
import java.lang.reflect.Constructor

internal class SatispayRequestParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SatispayRequestParams>() {
    /**
     * The index of each name here must match its branch in fromJson, from 0 for email to 8 for
     * garsatia_device_id.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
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
     * This one adapter serves email, reservation_id, currency, return_url and signature.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    private val reservationTypeAdapter: JsonAdapter<ReservationType> = moshi.adapter(ReservationType::class.java,
        emptySet(), "reservationType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "totalInCents")

    private val paymentDetailsAdapter: JsonAdapter<RemotePaymentDetails> = moshi.adapter(RemotePaymentDetails::class.java,
        emptySet(), "payment")

    /**
     * This nullable adapter lets garsatia_device_id accept null instead of throwing.
     */
    private val garsatiaDeviceIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "garsatiaDeviceId")

    @Volatile
    private var constructorRef: Constructor<SatispayRequestParams>? = null

    /**
     * A key repeated in the input overwrites its earlier value, since each branch simply reassigns
     * its local.
     */
    override fun fromJson(reader: JsonReader): SatispayRequestParams {
        var email: String? = null
        var reservationId: String? = null
        var reservationType: ReservationType? = null
        // A set bit tells the default-argument constructor to use the default for that parameter
        // position. Only bit 2, for reservationType, is ever cleared, and only when
        // reservation_type is read.
        var mask0 = -1
        var totalInCents: Int? = null
        var currency: String? = null
        var returnUrl: String? = null
        var signature: String? = null
        var payment: RemotePaymentDetails? = null
        var garsatiaDeviceId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "reservationId", "reservation_id", reader)
                2 -> {
                    reservationType = reservationTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reservationType", "reservation_type", reader)
                    // Clears bit 2 (0x4), the position of reservationType among the constructor
                    // parameters: -1 and not 4 gives -5.
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> totalInCents = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalInCents", "grand_total", reader)
                4 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency",
                    reader)
                5 -> returnUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnUrl", "return_url",
                    reader)
                6 -> signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signature", "signature",
                    reader)
                7 -> payment = paymentDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment", "payment",
                    reader)
                // There is no null check here, so null and absent both leave garsatiaDeviceId null.
                8 -> garsatiaDeviceId = garsatiaDeviceIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of -5 means reservation_type was read, so reservationType is non-null and the
        // cast below holds. A body with all keys takes this branch; one without reservation_type
        // keeps mask0 at -1 and goes to the else branch.
        return if (mask0 == -5) {
            SatispayRequestParams(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                reservationId = reservationId ?: throw Util.missingProperty(
                    "reservationId", "reservation_id", reader),
                reservationType = reservationType as ReservationType,
                totalInCents = totalInCents ?: throw Util.missingProperty("totalInCents", "grand_total", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                returnUrl = returnUrl ?: throw Util.missingProperty("returnUrl", "return_url", reader),
                signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
                payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
                garsatiaDeviceId = garsatiaDeviceId
            )
        } else {
            // The parameter list is the nine properties, followed by an Int mask and the marker
            // type that Kotlin default-argument constructors take. Any change to the data class
            // parameters must be mirrored here, or getDeclaredConstructor throws.
            val localConstructor = constructorRef ?: SatispayRequestParams::class.java.getDeclaredConstructor(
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
            ).also { constructorRef = it }

            // Here reservationType is null and bit 2 of mask0 is set, so the constructor
            // substitutes BOOKING. Set bits for parameters without defaults have no effect, and
            // the trailing null fills the marker slot.
            localConstructor.newInstance(
                email
                    ?: throw Util.missingProperty("email", "email", reader),
                reservationId
                    ?: throw Util.missingProperty("reservationId", "reservation_id", reader),
                reservationType,
                totalInCents
                    ?: throw Util.missingProperty("totalInCents", "grand_total", reader),
                currency
                    ?: throw Util.missingProperty("currency", "currency", reader),
                returnUrl
                    ?: throw Util.missingProperty("returnUrl", "return_url", reader),
                signature
                    ?: throw Util.missingProperty("signature", "signature", reader),
                payment
                    ?: throw Util.missingProperty("payment", "payment", reader),
                garsatiaDeviceId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SatispayRequestParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // reservation_type is written even when it equals BOOKING, so the value stays explicit in
        // the output.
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
        paymentDetailsAdapter.toJson(writer, value_.payment)
        // With the writer's serializeNulls off, a null garsatiaDeviceId drops this key from the
        // output.
        writer.name("garsatia_device_id")
        garsatiaDeviceIdAdapter.toJson(writer, value_.garsatiaDeviceId)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 43 is the exact length of the result: 21 for the prefix, 21 for the class
        // name and 1 for the parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("SatispayRequestParams").append(')')
        }
    }
}
