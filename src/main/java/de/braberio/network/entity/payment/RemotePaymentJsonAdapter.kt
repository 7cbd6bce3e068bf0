/*
 * Converts between JSON objects and RemotePayment with Moshi. fromJson reads keys in any order and
 * maps each one through options to a local variable. It skips unknown keys and builds the object
 * only after endObject. Five fields (key, title, disclaimerHtml and the two save-payment flags)
 * must appear with non-null values, while the other five fall back to null. toJson writes all ten
 * fields under the same keys fromJson reads.
 */
package de.braberio.network.entity.payment

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RemotePaymentJsonAdapter(moshi: Moshi) : JsonAdapter<RemotePayment>() {

    /**
     * selectName returns a position in this list and the when in fromJson numbers its branches by
     * it; several keys differ from the property names, e.g. save_payment_info_by_default feeds
     * savePaymentInfoCheckedByDefault.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "title",
        "disclaimer_html",
        "save_payment_info_allowed",
        "save_payment_info_by_default",
        "save_payment_info_agreement",
        "merchant_account",
        "issuers",
        "installment_options",
        "payment_token"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")
    /**
     * Asked for the primitive boolean type because both save-payment flags are required; the last
     * argument only names the field in error messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "savePaymentInfoAllowed")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "savePaymentInfoAgreementHtml")
    private val listOfRemoteIssuerAdapter: JsonAdapter<List<RemoteIssuer>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RemoteIssuer::class.java), emptySet(), "issuers")
    /**
     * The element type is the boxed Integer class, since a List holds objects rather than
     * primitive ints.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "installmentOptions")

    override fun fromJson(reader: JsonReader): RemotePayment {
        // Every field starts null so that after the loop a null means the key never appeared, or,
        // for optional fields, appeared as null; a repeated key overwrites the earlier value.
        var key: String? = null
        var title: String? = null
        var disclaimerHtml: String? = null
        var savePaymentInfoAllowed: Boolean? = null
        var savePaymentInfoCheckedByDefault: Boolean? = null
        var savePaymentInfoAgreementHtml: String? = null
        var merchantAccount: String? = null
        var issuers: List<RemoteIssuer>? = null
        var installmentOptions: List<Int>? = null
        var paymentToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required strings reject an explicit JSON null at once, naming both the property
                // and its JSON key.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "key",
                    "key", reader
                )
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )
                2 -> disclaimerHtml = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "disclaimerHtml", "disclaimer_html", reader
                )
                3 -> savePaymentInfoAllowed =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "savePaymentInfoAllowed", "save_payment_info_allowed", reader
                    )
                4 -> savePaymentInfoCheckedByDefault =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "savePaymentInfoCheckedByDefault", "save_payment_info_by_default", reader
                    )
                // Optional fields need no presence tracking, because RemotePayment receives null
                // for both an absent and a null key.
                5 -> savePaymentInfoAgreementHtml = nullableStringAdapter.fromJson(reader)
                6 -> merchantAccount = nullableStringAdapter.fromJson(reader)
                7 -> issuers = listOfRemoteIssuerAdapter.fromJson(reader)
                8 -> installmentOptions = nullableListOfIntAdapter.fromJson(reader)
                9 -> paymentToken = nullableStringAdapter.fromJson(reader)
                -1 -> {// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are only detected here, after the whole object was read. Example:
        // an object with key, title and disclaimer_html but no save_payment_info_allowed throws
        // missingProperty for savePaymentInfoAllowed.
        return RemotePayment(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            disclaimerHtml = disclaimerHtml ?: throw Util.missingProperty(
                "disclaimerHtml",
                "disclaimer_html",
                reader
            ),
            savePaymentInfoAllowed = savePaymentInfoAllowed ?: throw Util.missingProperty(
                "savePaymentInfoAllowed",
                "save_payment_info_allowed", reader
            ),
            savePaymentInfoCheckedByDefault = savePaymentInfoCheckedByDefault ?: throw Util.missingProperty(
                "savePaymentInfoCheckedByDefault",
                "save_payment_info_by_default", reader
            ),
            savePaymentInfoAgreementHtml = savePaymentInfoAgreementHtml,
            merchantAccount = merchantAccount,
            issuers = issuers,
            installmentOptions = installmentOptions,
            paymentToken = paymentToken
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemotePayment?) {
        // Null input throws instead of writing JSON null; callers that need nulls wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("disclaimer_html")
        stringAdapter.toJson(writer, value_.disclaimerHtml)
        writer.name("save_payment_info_allowed")
        booleanAdapter.toJson(writer, value_.savePaymentInfoAllowed)
        writer.name("save_payment_info_by_default")
        booleanAdapter.toJson(writer, value_.savePaymentInfoCheckedByDefault)
        writer.name("save_payment_info_agreement")
        // Nullable values go through the delegate adapters, so how a null appears in the output
        // follows the writer's null settings.
        nullableStringAdapter.toJson(writer, value_.savePaymentInfoAgreementHtml)
        writer.name("merchant_account")
        nullableStringAdapter.toJson(writer, value_.merchantAccount)
        writer.name("issuers")
        listOfRemoteIssuerAdapter.toJson(writer, value_.issuers)
        writer.name("installment_options")
        nullableListOfIntAdapter.toJson(writer, value_.installmentOptions)
        writer.name("payment_token")
        nullableStringAdapter.toJson(writer, value_.paymentToken)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RemotePayment)"
    }
}
