/*
 * Reads and writes CheckoutValidParams as a JSON object through Moshi's streaming API. Unlike the
 * two flags, payment_method may be null or absent: fromJson stores whatever the nullable String
 * adapter yields and never checks it. sms_enabled and invoice_enabled throw on an explicit null,
 * and throw again after the object closes if either key never appeared. toJson writes all three
 * keys in order and hands a null payment method straight to the String adapter.
 */
package de.braberio.checkout.ui.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutValidParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutValidParams>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("payment_method", "sms_enabled", "invoice_enabled")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "paymentMethod"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "smsEnabled"
    )

    override fun fromJson(reader: JsonReader): CheckoutValidParams {
        var paymentMethod: String? = null
        // Boxed Boolean? locals let null mean that the key has not been seen yet, which is
        // distinct from false.
        var smsEnabled: Boolean? = null
        var invoiceEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check here, so a JSON null or an absent key leaves
                    // paymentMethod null, and the constructor accepts that.
                    paymentMethod = stringAdapter.fromJson(reader)
                }
                1 -> {
                    smsEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("smsEnabled", "sms_enabled", reader)
                }
                2 -> {
                    invoiceEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("invoiceEnabled", "invoice_enabled", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, so a missing flag is reported once the whole
        // object has been read. paymentMethod has no such check.
        if (smsEnabled == null) {
            throw Util.missingProperty("smsEnabled", "sms_enabled", reader)
        }
        if (invoiceEnabled == null) {
            throw Util.missingProperty("invoiceEnabled", "invoice_enabled", reader)
        }
        return CheckoutValidParams(
            paymentMethod = paymentMethod,
            smsEnabled = smsEnabled,
            invoiceEnabled = invoiceEnabled
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckoutValidParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_method")
        stringAdapter.toJson(writer, value.paymentMethod)
        writer.name("sms_enabled")
        booleanAdapter.toJson(writer, value.smsEnabled)
        writer.name("invoice_enabled")
        booleanAdapter.toJson(writer, value.invoiceEnabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutValidParams)"
}
