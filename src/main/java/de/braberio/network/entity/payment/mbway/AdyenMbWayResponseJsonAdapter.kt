package de.braberio.network.entity.payment.mbway

import com.squareup.moshi.internal.Util
import com.adyen.checkout.components.core.action.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ADAPTER: Converts between Moshi's reader/writer and the typed [AdyenMbWayResponse].
 *
 * The reader works as a pull-based cursor: [JsonReader.selectName] returns the index of the current
 * field name in the [options] built once at construction time.
 *
 * Null handling: `unexpectedNull` is thrown when `result_code` or `payment_hash` is present but null,
 * `missingProperty` when either is absent. `action` is nullable and read as is.
 */
class AdyenMbWayResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AdyenMbWayResponse>() {
    /**
     * selectName indices are 0 for result_code, 1 for payment_hash, 2 for action, and -1 for any
     * other name.
     */
    private val options = JsonReader.Options.of("result_code", "payment_hash", "action")
    private val resultCodeAdapter = moshi.adapter<AdyenMbWayResponse.ResultCode>(AdyenMbWayResponse.ResultCode::class.java, emptySet(), "resultCode")
    private val paymentHashAdapter = moshi.adapter<String>(String::class.java, emptySet(), "paymentHash")
    private val actionAdapter = moshi.adapter<Action>(Action::class.java, emptySet(), "action")

    override fun toJson(writer: JsonWriter, value_: AdyenMbWayResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result_code")
        resultCodeAdapter.toJson(writer, value_.resultCode)
        writer.name("payment_hash")
        paymentHashAdapter.toJson(writer, value_.paymentHash)
        writer.name("action")
        // action is passed to the writer even when null. Whether its name then appears depends on
        // the writer's null-serialization setting.
        actionAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AdyenMbWayResponse {
        var resultCode: AdyenMbWayResponse.ResultCode? = null
        var paymentHash: String? = null
        var action: Action? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> resultCode = resultCodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("resultCode", "result_code", reader)

                1 -> paymentHash = paymentHashAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentHash", "payment_hash", reader)

                // There is no null check here. An explicit null and an omitted action both leave
                // it null.
                2 -> action = actionAdapter.fromJson(reader)

                -1 -> {
                    // Unknown fields are skipped, so new fields added to the response do not make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing result_code or payment_hash throws here. action gets no such check.
        return AdyenMbWayResponse(
            resultCode = resultCode ?: throw Util.missingProperty("resultCode", "result_code", reader),
            paymentHash = paymentHash ?: throw Util.missingProperty("paymentHash", "payment_hash", reader),
            action = action,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdyenMbWayResponse)"
}
