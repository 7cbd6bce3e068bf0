/*
 * Converts RemoteAdyenCreditCardPaymentData to and from a JSON object with six snake_case keys,
 * using three Moshi adapters resolved once in the constructor. fromJson fills one local per key,
 * skips unknown keys, and rejects JSON null for any of the five required keys as soon as it is
 * read. After the object closes, it throws for any required key that never appeared. No property
 * of the class has a default value, so its constructor is always called directly, with no bit mask
 * or reflection. toJson writes the six properties back in a fixed order.
 */
package de.braberio.network.entity.payment.creditcard

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Holds only the option table and the three adapters as fields; each fromJson call keeps its parse
 * state in locals.
 */
class RemoteAdyenCreditCardPaymentDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteAdyenCreditCardPaymentData>() {
    /**
     * Index order here must match the when branches in fromJson: recurring_detail_reference is 0
     * and card_brand is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recurring_detail_reference",
        "shopper_reference", "last_four_digits", "expiry_month", "expiry_year", "card_brand")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "recurringDetailReference")

    /**
     * Shared by expiry_month and expiry_year; both must be whole JSON numbers, and no range check
     * on month or year is made here.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "expiryMonth")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "cardBrand")

    override fun fromJson(reader: JsonReader): RemoteAdyenCreditCardPaymentData {
        var recurringDetailReference: String? = null
        var shopperReference: String? = null
        var lastFourDigits: String? = null
        var expiryMonth: Int? = null
        var expiryYear: Int? = null
        var cardBrand: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // JSON null for a required key throws unexpectedNull at once; an absent key is
                // caught only by missingProperty below.
                0 -> {
                    recurringDetailReference = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recurringDetailReference",
                            "recurring_detail_reference", reader)
                }
                1 -> {
                    shopperReference = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shopperReference",
                            "shopper_reference", reader)
                }
                2 -> {
                    lastFourDigits = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastFourDigits", "last_four_digits",
                            reader)
                }
                3 -> {
                    expiryMonth = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expiryMonth", "expiry_month", reader)
                }
                4 -> {
                    expiryYear = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expiryYear", "expiry_year", reader)
                }
                // Either JSON null or an absent card_brand leaves cardBrand null without error.
                5 -> cardBrand = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Each required local is checked again because Kotlin still types it as nullable. The
        // first missing key in this order decides the exception; for example,
        // recurring_detail_reference is reported before expiry_year.
        return RemoteAdyenCreditCardPaymentData(
            recurringDetailReference = recurringDetailReference
                ?: throw Util.missingProperty("recurringDetailReference",
                    "recurring_detail_reference", reader),
            shopperReference = shopperReference
                ?: throw Util.missingProperty("shopperReference", "shopper_reference",
                    reader),
            lastFourDigits = lastFourDigits
                ?: throw Util.missingProperty("lastFourDigits", "last_four_digits", reader),
            expiryMonth = expiryMonth
                ?: throw Util.missingProperty("expiryMonth", "expiry_month", reader),
            expiryYear = expiryYear
                ?: throw Util.missingProperty("expiryYear", "expiry_year", reader),
            cardBrand = cardBrand
        )
    }

    /**
     * Writes all six keys in declaration order. A null value is rejected rather than written as
     * JSON null, so callers that need null support wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RemoteAdyenCreditCardPaymentData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }

        writer.beginObject()
        writer.name("recurring_detail_reference")
        stringAdapter.toJson(writer, value.recurringDetailReference)

        writer.name("shopper_reference")
        stringAdapter.toJson(writer, value.shopperReference)

        writer.name("last_four_digits")
        stringAdapter.toJson(writer, value.lastFourDigits)

        writer.name("expiry_month")
        intAdapter.toJson(writer, value.expiryMonth)

        writer.name("expiry_year")
        intAdapter.toJson(writer, value.expiryYear)

        // Whether a null cardBrand yields "card_brand": null or the key is left out depends on the
        // writer's serializeNulls setting.
        writer.name("card_brand")
        nullableStringAdapter.toJson(writer, value.cardBrand)
        writer.endObject()
    }

    /**
     * Names the target class in debugging output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(RemoteAdyenCreditCardPaymentData)"
    }
}
