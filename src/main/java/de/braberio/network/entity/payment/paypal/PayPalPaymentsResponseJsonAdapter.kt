/*
 * Converts PayPalPaymentsResponse to and from JSON with Moshi. fromJson reads the three known keys
 * in any order and skips all others. result_code and payment_hash must be present and non-null,
 * while payment_recurring_details may be missing or null. No property has a default value, so the
 * public constructor is always called directly.
 */
package de.braberio.network.entity.payment.paypal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.braberio.network.entity.payment.RemotePayPalPaymentRecurringDetails

class PayPalPaymentsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PayPalPaymentsResponse>() {

    /**
     * Positions in this list are the numbers matched by the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result_code", "payment_hash", "payment_recurring_details")

    private val resultCodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "resultCode")

    private val paymentHashAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentHash")

    private val paymentRecurringDetailsAdapter: JsonAdapter<RemotePayPalPaymentRecurringDetails?> = moshi.adapter(RemotePayPalPaymentRecurringDetails::class.java, emptySet(), "paymentRecurringDetails")

    override fun toString() = "GeneratedJsonAdapter(PayPalPaymentsResponse)"

    override fun fromJson(reader: JsonReader): PayPalPaymentsResponse {
        var resultCode: Int? = null
        var paymentHash: String? = null
        var paymentRecurringDetails: RemotePayPalPaymentRecurringDetails? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once; an absent key is reported only after endObject,
                // through missingProperty.
                0 -> resultCode = resultCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode", "result_code", reader)
                1 -> paymentHash = paymentHashAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentHash", "payment_hash", reader)
                // Absent and JSON null both leave this null, and neither raises an error.
                2 -> paymentRecurringDetails = paymentRecurringDetailsAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Required values are checked in parameter order, so when both are missing the error names
        // result_code.
        return PayPalPaymentsResponse(
            resultCode = resultCode ?: throw Util.missingProperty("resultCode", "result_code", reader),
            paymentHash = paymentHash ?: throw Util.missingProperty("paymentHash", "payment_hash", reader),
            paymentRecurringDetails = paymentRecurringDetails
        )
    }

    override fun toJson(writer: JsonWriter, value_: PayPalPaymentsResponse?) {
        // A null response throws instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys go out in a fixed order, and null recurring details are passed to their adapter
        // unchanged.
        writer.beginObject()
        writer.name("result_code")
        resultCodeAdapter.toJson(writer, value_.resultCode)
        writer.name("payment_hash")
        paymentHashAdapter.toJson(writer, value_.paymentHash)
        writer.name("payment_recurring_details")
        paymentRecurringDetailsAdapter.toJson(writer, value_.paymentRecurringDetails)
        writer.endObject()
    }
}
