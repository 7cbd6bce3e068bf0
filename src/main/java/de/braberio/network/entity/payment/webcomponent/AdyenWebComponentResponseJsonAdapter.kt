/*
 * Converts AdyenWebComponentResponse to and from JSON with Moshi. fromJson reads result_code,
 * payment_hash and action by their index in options and skips any other key. Once the object
 * closes it builds the response with all three arguments. toJson writes the same three keys in
 * that order. There is no bitmask or reflective constructor here; the response is always created
 * through a direct constructor call.
 */
package de.braberio.network.entity.payment.webcomponent

import com.adyen.checkout.components.core.action.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The following class was originally created by MoshiKotlinCodeGen
 */
@Suppress("ClassName")
class AdyenWebComponentResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdyenWebComponentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "result_code",
        "payment_hash",
        "action"
    )
    private val resultCodeAdapter: JsonAdapter<AdyenWebComponentResponse.ResultCode> =
        moshi.adapter(
            AdyenWebComponentResponse.ResultCode::class.java,
            emptySet(), "resultCode"
        )
    private val paymentHashAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "paymentHash"
    )
    /**
     * The Moshi instance must be able to supply an adapter for Adyen's Action type, or creating
     * this adapter fails.
     */
    private val actionAdapter: JsonAdapter<Action?> = moshi.adapter(
        Action::class.java,
        emptySet(), "action"
    )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): AdyenWebComponentResponse {
        var resultCode = null as AdyenWebComponentResponse.ResultCode?
        var paymentHash = null as String?
        var action = null as Action?
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // resultCode and paymentHash are required: a JSON null throws unexpectedNull here,
                // and an absent key throws missingProperty after the loop.
                0 -> resultCode =
                        resultCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "resultCode", "result_code", reader
                        )
                1 -> paymentHash = paymentHashAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paymentHash", "payment_hash", reader
                )
                // action has no null check, so a JSON null and a missing key both yield a null
                // action.
                2 -> action = actionAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AdyenWebComponentResponse(
            resultCode = resultCode ?: throw Util.missingProperty("resultCode", "result_code", reader),
            paymentHash = paymentHash ?: throw Util.missingProperty("paymentHash", "payment_hash", reader),
            action = action
        )
    }

    override fun toJson(writer: JsonWriter, value: AdyenWebComponentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result_code")
        resultCodeAdapter.toJson(writer, value.resultCode)
        writer.name("payment_hash")
        paymentHashAdapter.toJson(writer, value.paymentHash)
        writer.name("action")
        // A null action is passed on to the writer, which emits or drops the key according to its
        // serializeNulls setting.
        actionAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdyenWebComponentResponse)"
    }
}
