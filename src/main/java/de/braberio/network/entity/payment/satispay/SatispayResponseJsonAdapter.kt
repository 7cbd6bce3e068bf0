/*
 * Converts SatispayResponse to and from a JSON object with Moshi, mapping result_code,
 * payment_hash and action to resultCode, paymentHash and action. fromJson reads keys in any order
 * and skips unknown ones. It throws unexpectedNull for a null value or missingProperty for an
 * absent key, so all three keys are required. The action value is passed to whichever Action
 * adapter Moshi returns, so nested parsing follows that adapter's rules.
 */
package de.braberio.network.entity.payment.satispay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SatispayResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SatispayResponse>() {
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "result_code",
            "payment_hash",
            "action"
        )

    private val resultCodeAdapter: JsonAdapter<SatispayResponse.ResultCode> = moshi.adapter(
        SatispayResponse.ResultCode::class.java,
        emptySet(), "resultCode")

    private val paymentHashAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "paymentHash")

    private val actionAdapter: JsonAdapter<Action> = moshi.adapter(
        Action::class.java,
        emptySet(), "action")

    override fun fromJson(reader: JsonReader): SatispayResponse {
        var resultCode: SatispayResponse.ResultCode? = null
        var paymentHash: String? = null
        var action: Action? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> resultCode = resultCodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("resultCode", "result_code", reader)
                1 -> paymentHash = paymentHashAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentHash", "payment_hash", reader)
                2 -> action = actionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("action", "action", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in this order, so a body missing both result_code and action reports
        // result_code.
        return SatispayResponse(
            resultCode ?: throw Util.missingProperty("resultCode", "result_code", reader),
            paymentHash ?: throw Util.missingProperty("paymentHash", "payment_hash", reader),
            action ?: throw Util.missingProperty("action", "action", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SatispayResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the order result_code, payment_hash, action, whatever the
        // order of the input.
        writer.beginObject()
        writer.name("result_code")
        resultCodeAdapter.toJson(writer, value_.resultCode)
        writer.name("payment_hash")
        paymentHashAdapter.toJson(writer, value_.paymentHash)
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    /**
     * The capacity 38 is the exact length of the result: 21 for the prefix, 16 for
     * SatispayResponse and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SatispayResponse").append(')')
    }
}
