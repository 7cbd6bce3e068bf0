/*
 * Converts SnowplowBuyButtonClickedParams to and from a five-key JSON object with Moshi's
 * streaming reader and writer. fromJson walks the object once, maps each key through the option
 * list to an index, decodes strings, doubles and the flag with three shared adapters, and skips
 * unrecognised keys. After the object closes, all five fields must have been seen, otherwise it
 * throws naming the missing key. toJson writes the keys in option-list order and rejects a null
 * value.
 */
package de.braberio.checkout.ui.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SnowplowBuyButtonClickedParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SnowplowBuyButtonClickedParams>() {
    /**
     * The option order defines the indices 0 to 4 used in fromJson. For example, the key
     * total_value selects 2 and is read as a double.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "payment_method", "currency", "total_value",
        "value_in_euro", "use_saved_payment"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "paymentMethod"
    )

    /**
     * One double adapter serves both total_value and value_in_euro. The name argument only labels
     * the adapter in Moshi's error messages.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        emptySet(), "totalValue"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "useSavedPayment"
    )

    override fun fromJson(reader: JsonReader): SnowplowBuyButtonClickedParams {
        var paymentMethod: String? = null
        var currency: String? = null
        // Boxed nullable locals tell "not yet read" apart from a real 0.0 or false, so a JSON
        // total_value of 0 still counts as present.
        var totalValue: Double? = null
        var valueInEuro: Double? = null
        var useSavedPayment: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    paymentMethod = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentMethod", "payment_method", reader)
                }
                1 -> {
                    currency = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currency", "currency", reader)
                }
                2 -> {
                    totalValue = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalValue", "total_value", reader)
                }
                3 -> {
                    valueInEuro = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("valueInEuro", "value_in_euro", reader)
                }
                4 -> {
                    useSavedPayment = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("useSavedPayment", "use_saved_payment", reader)
                }
                -1 -> {
                    // Keys outside the option list are dropped together with their value, so the
                    // remaining keys still parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks follow option order, so when several keys are absent, the first missing one
        // in that order is reported. For example, payment_method is reported before currency.
        if (paymentMethod == null) {
            throw Util.missingProperty("paymentMethod", "payment_method", reader)
        }
        if (currency == null) {
            throw Util.missingProperty("currency", "currency", reader)
        }
        if (totalValue == null) {
            throw Util.missingProperty("totalValue", "total_value", reader)
        }
        if (valueInEuro == null) {
            throw Util.missingProperty("valueInEuro", "value_in_euro", reader)
        }
        if (useSavedPayment == null) {
            throw Util.missingProperty("useSavedPayment", "use_saved_payment", reader)
        }
        return SnowplowBuyButtonClickedParams(
            paymentMethod = paymentMethod,
            currency = currency,
            totalValue = totalValue,
            valueInEuro = valueInEuro,
            useSavedPayment = useSavedPayment
        )
    }

    override fun toJson(writer: JsonWriter, value: SnowplowBuyButtonClickedParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including zero amounts and false flags, so output from toJson
        // passes the presence checks in fromJson.
        writer.beginObject()
        writer.name("payment_method")
        stringAdapter.toJson(writer, value.paymentMethod)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("total_value")
        doubleAdapter.toJson(writer, value.totalValue)
        writer.name("value_in_euro")
        doubleAdapter.toJson(writer, value.valueInEuro)
        writer.name("use_saved_payment")
        booleanAdapter.toJson(writer, value.useSavedPayment)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SnowplowBuyButtonClickedParams)"
}
