/*
 * Converts between JSON objects and RemotePaymentDetails with Moshi. fromJson reads each key once
 * and matches it by index against options. It decodes the value with the matching delegate adapter
 * and clears a bit in mask for each defaultable field it sees. After the object closes, it calls
 * the constructor directly if all those fields were seen. Otherwise it calls the Kotlin defaults
 * constructor, found by reflection and cached in constructorRef. toJson writes the five fields
 * back under the same keys.
 */
package de.braberio.network.entity.payment

import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemotePaymentDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<RemotePaymentDetails>() {

    /**
     * selectName returns a position in this list, so the when branches in fromJson depend on this
     * order; the keys recurring and adyen_payment_method differ from the property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "source",
        "method",
        "recurring",
        "installmentOptions",
        "adyen_payment_method"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "source")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "recurringPayment")
    private val nullableRemoteInstallmentOptionAdapter: JsonAdapter<RemoteInstallmentOption?> = moshi.adapter(RemoteInstallmentOption::class.java, emptySet(), "installmentOptions")
    private val nullablePaymentMethodDetailsAdapter: JsonAdapter<PaymentMethodDetails?> = moshi.adapter(PaymentMethodDetails::class.java, emptySet(), "adyenPaymentMethodDetails")

    @Volatile
    private var constructorRef: Constructor<RemotePaymentDetails>? = null

    override fun fromJson(reader: JsonReader): RemotePaymentDetails {
        var source: String? = null
        var method: String? = null
        var recurring: Boolean? = null
        var installmentOptions: RemoteInstallmentOption? = null
        var adyenPaymentMethodDetails: PaymentMethodDetails? = null

        reader.beginObject()
        // Starts with every bit set; bits 0, 2, 3 and 4 stand for source, recurring,
        // installmentOptions and adyenPaymentMethodDetails, and a bit still set tells the defaults
        // constructor to use that parameter's default. method never clears bit 1.
        var mask = 0xFFFFFFFF.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "source",
                        "source", reader
                    )
                    mask = mask and -2
                }
                1 -> {
                    // A JSON null for source or method throws here; a missing method is only
                    // caught after endObject, when the result is built.
                    method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "method",
                        "method", reader
                    )
                }
                2 -> {
                    recurring = nullableBooleanAdapter.fromJson(reader)
                    // A present key clears its bit even when its value is JSON null, so an
                    // explicit null is passed on rather than replaced by a default.
                    mask = mask and -5
                }
                3 -> {
                    installmentOptions = nullableRemoteInstallmentOptionAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    adyenPaymentMethodDetails =
                        nullablePaymentMethodDetailsAdapter.fromJson(reader)
                    mask = mask and -17
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -30 is -1 minus 1, 4, 8 and 16, meaning all four defaultable keys appeared. Example:
        // {"source":"a","method":"b"} leaves mask at -2, so the reflective branch runs.
        if (mask == -30) {
            // All parameters with defaults are set, invoke the constructor directly
            return RemotePaymentDetails(
                source = source as String,
                method = method ?: throw Util.missingProperty("method", "method", reader),
                recurringPayment = recurring,
                installmentOptions = installmentOptions,
                adyenPaymentMethodDetails = adyenPaymentMethodDetails
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructorRef =
                this.constructorRef ?: RemotePaymentDetails::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    java.lang.Boolean::class.java,
                    RemoteInstallmentOption::class.java,
                    PaymentMethodDetails::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }

            // Arguments follow the declared parameter order, then the mask and a null marker;
            // fields left null here still have their bits set in mask.
            return constructorRef.newInstance(
                source,
                method ?: throw Util.missingProperty("method", "method", reader),
                recurring,
                installmentOptions,
                adyenPaymentMethodDetails,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RemotePaymentDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("recurring")
        nullableBooleanAdapter.toJson(writer, value_.recurringPayment)
        writer.name("installmentOptions")
        nullableRemoteInstallmentOptionAdapter.toJson(writer, value_.installmentOptions)
        writer.name("adyen_payment_method")
        nullablePaymentMethodDetailsAdapter.toJson(writer, value_.adyenPaymentMethodDetails)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RemotePaymentDetails)"
    }
}
