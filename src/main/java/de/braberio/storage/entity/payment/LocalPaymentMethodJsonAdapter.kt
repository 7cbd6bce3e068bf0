/*
 * Converts LocalPaymentMethod to and from a twelve-key JSON object. fromJson scans the keys once,
 * storing each recognised value in a nullable local and skipping unknown keys. After the closing
 * brace it builds the object, throwing for any required key that never appeared. Required keys
 * reject a JSON null as soon as it is read, while optional ones store it. toJson writes all twelve
 * keys in the same order as the options list, each through the adapter for its type.
 */
package de.braberio.storage.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import payment.PaymentMethodType

class LocalPaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<LocalPaymentMethod>() {
    /**
     * Each position is the index selectName returns and the when branch it selects, from 0 for
     * "type" to 11 for "payment_token". Inserting a key means renumbering every branch after it.
     */
    private val options = JsonReader.Options.of(
        "type",
        "psp",
        "method",
        "title",
        "disclaimer",
        "save_payment_info_agreement",
        "save_payment_info_allowed",
        "save_payment_info_by_default",
        "merchant_account",
        "issuers",
        "installment_options",
        "payment_token",
    )

    /**
     * The last argument of each adapter lookup is a field name. The resulting adapters are shared
     * by fields of the same type, such as stringAdapter for all four required strings.
     */
    private val typeAdapter: JsonAdapter<PaymentMethodType> =
        moshi.adapter(PaymentMethodType::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "psp")

    /**
     * Same String lookup as stringAdapter but typed as nullable. It serves the three optional
     * string fields, so a JSON null is kept.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "savePaymentInfoAgreementHtml")

    /**
     * Looked up for the primitive boolean type, so it reads only true or false, and a null never
     * becomes a stored value.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "savePaymentInfoAllowed")

    private val issuersAdapter: JsonAdapter<List<LocalIssuer>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LocalIssuer::class.java),
        emptySet(),
        "issuers"
    )

    /**
     * Elements use the boxed Integer type, since a generic List cannot hold primitives.
     */
    private val installmentOptionsAdapter: JsonAdapter<List<Int>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "installmentOptions"
    )

    override fun toString(): String = "GeneratedJsonAdapter(LocalPaymentMethod)"

    override fun fromJson(reader: JsonReader): LocalPaymentMethod {
        var type: PaymentMethodType? = null
        var psp: String? = null
        var method: String? = null
        var title: String? = null
        var disclaimer: String? = null
        var savePaymentInfoAgreementHtml: String? = null
        // Booleans are held as nullable locals so that an absent key can be told apart from false.
        var savePaymentInfoAllowed: Boolean? = null
        var savePaymentInfoCheckedByDefault: Boolean? = null
        var merchantAccount: String? = null
        var issuers: List<LocalIssuer>? = null
        var installmentOptions: List<Int>? = null
        var paymentToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"type":…, "psp":"p", "extra":{…}} yields 0, 1, then -1. The nested
            // extra value is skipped whole by skipValue.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                1 -> psp = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("psp", "psp", reader)

                2 -> method = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("method", "method", reader)

                3 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                4 -> disclaimer = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("disclaimer", "disclaimer", reader)

                // Optional: a missing key and a JSON null both leave this null.
                5 -> savePaymentInfoAgreementHtml = nullableStringAdapter.fromJson(reader)

                6 -> savePaymentInfoAllowed = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("savePaymentInfoAllowed", "save_payment_info_allowed", reader)

                7 -> savePaymentInfoCheckedByDefault = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "savePaymentInfoCheckedByDefault", "save_payment_info_by_default", reader
                    )

                8 -> merchantAccount = nullableStringAdapter.fromJson(reader)

                9 -> issuers = issuersAdapter.fromJson(reader)

                10 -> installmentOptions = installmentOptionsAdapter.fromJson(reader)

                11 -> paymentToken = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required keys are checked in constructor argument order, so only the first absent one,
        // starting with "type", is reported.
        return LocalPaymentMethod(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            psp = psp ?: throw Util.missingProperty("psp", "psp", reader),
            method = method ?: throw Util.missingProperty("method", "method", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            disclaimer = disclaimer ?: throw Util.missingProperty("disclaimer", "disclaimer", reader),
            savePaymentInfoAgreementHtml = savePaymentInfoAgreementHtml,
            savePaymentInfoAllowed = savePaymentInfoAllowed
                ?: throw Util.missingProperty("savePaymentInfoAllowed", "save_payment_info_allowed", reader),
            savePaymentInfoCheckedByDefault = savePaymentInfoCheckedByDefault
                ?: throw Util.missingProperty(
                    "savePaymentInfoCheckedByDefault", "save_payment_info_by_default", reader
                ),
            merchantAccount = merchantAccount,
            issuers = issuers,
            installmentOptions = installmentOptions,
            paymentToken = paymentToken,
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalPaymentMethod?) {
        // A null value is refused. Callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("psp")
        stringAdapter.toJson(writer, value.psp)
        writer.name("method")
        stringAdapter.toJson(writer, value.method)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("disclaimer")
        stringAdapter.toJson(writer, value.disclaimer)
        // Optional fields are passed to their adapters even when null. Whether the key then
        // appears depends on the writer's serializeNulls setting.
        writer.name("save_payment_info_agreement")
        nullableStringAdapter.toJson(writer, value.savePaymentInfoAgreementHtml)
        writer.name("save_payment_info_allowed")
        booleanAdapter.toJson(writer, value.savePaymentInfoAllowed)
        writer.name("save_payment_info_by_default")
        booleanAdapter.toJson(writer, value.savePaymentInfoCheckedByDefault)
        writer.name("merchant_account")
        nullableStringAdapter.toJson(writer, value.merchantAccount)
        writer.name("issuers")
        issuersAdapter.toJson(writer, value.issuers)
        writer.name("installment_options")
        installmentOptionsAdapter.toJson(writer, value.installmentOptions)
        writer.name("payment_token")
        nullableStringAdapter.toJson(writer, value.paymentToken)
        writer.endObject()
    }
}
