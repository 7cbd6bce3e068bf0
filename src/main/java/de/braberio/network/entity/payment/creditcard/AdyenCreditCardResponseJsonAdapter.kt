/*
 * Converts AdyenCreditCardResponse to and from a JSON object with the keys result_code,
 * payment_hash, action and saved_payment_data. fromJson stores each recognised value in a nullable
 * local, skips unknown keys and then builds the response. result_code and payment_hash must be
 * present and non-null, while action and saved_payment_data may be absent or null. toJson writes
 * the four properties back in the same order.
 */
package de.braberio.network.entity.payment.creditcard

import com.squareup.moshi.internal.Util
import com.adyen.checkout.components.core.action.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdyenCreditCardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AdyenCreditCardResponse>() {
    /**
     * Each name's position is the index matched in fromJson's when branches.
     */
    private val options = JsonReader.Options.of("result_code", "payment_hash", "action", "saved_payment_data")
    private val resultCodeAdapter: JsonAdapter<AdyenCreditCardResponse.ResultCode> =
        moshi.adapter(AdyenCreditCardResponse.ResultCode::class.java, emptySet(), "resultCode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentHash")
    /**
     * Action values are decoded by whatever adapter the given Moshi instance supplies for that
     * type.
     */
    private val adyenActionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java, emptySet(), "adyenAction")
    private val remoteAdyenCreditCardPaymentDataAdapter: JsonAdapter<RemoteAdyenCreditCardPaymentData?> =
        moshi.adapter(RemoteAdyenCreditCardPaymentData::class.java, emptySet(), "savedPaymentData")

    override fun fromJson(reader: JsonReader): AdyenCreditCardResponse {
        var resultCode: AdyenCreditCardResponse.ResultCode? = null
        var paymentHash: String? = null
        var adyenAction: Action? = null
        var savedPaymentData: RemoteAdyenCreditCardPaymentData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for result_code or payment_hash throws here, and a later
                // duplicate key overwrites an earlier one.
                0 -> resultCode = resultCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode", "result_code", reader)
                1 -> paymentHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentHash", "payment_hash", reader)
                // A null from either nullable adapter is kept and becomes a null property.
                2 -> adyenAction = adyenActionAdapter.fromJson(reader)
                3 -> savedPaymentData = remoteAdyenCreditCardPaymentDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There are no defaulted properties, so the primary constructor is always used, and an
        // absent required key throws missingProperty.
        return AdyenCreditCardResponse(
            resultCode = resultCode ?: throw Util.missingProperty("resultCode", "result_code", reader),
            paymentHash = paymentHash ?: throw Util.missingProperty("paymentHash", "payment_hash", reader),
            adyenAction = adyenAction,
            savedPaymentData = savedPaymentData
        )
    }

    override fun toJson(writer: JsonWriter, value: AdyenCreditCardResponse?) {
        // A null value throws unless the adapter is wrapped with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("result_code")
        resultCodeAdapter.toJson(writer, value.resultCode)
        writer.name("payment_hash")
        stringAdapter.toJson(writer, value.paymentHash)
        writer.name("action")
        adyenActionAdapter.toJson(writer, value.adyenAction)
        writer.name("saved_payment_data")
        remoteAdyenCreditCardPaymentDataAdapter.toJson(writer, value.savedPaymentData)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdyenCreditCardResponse)"
}
