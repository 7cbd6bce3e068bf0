/*
 * Converts AdyenAuthorizationParams to and from a JSON object. Reading walks the object's keys
 * once, matches each against a fixed option table, hands values to a String adapter or an
 * ActionComponentData adapter taken from Moshi, and skips unknown keys. Both fields must be
 * present and non-null. Writing emits payment_hash, then adyen_action_details.
 */
package de.braberio.network.entity.payment

import com.adyen.checkout.components.core.ActionComponentData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdyenAuthorizationParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdyenAuthorizationParams>() {
    /**
     * Index order here is what selectName returns below: 0 for payment_hash, 1 for
     * adyen_action_details, -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("payment_hash", "adyen_action_details")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "paymentHash")
    private val actionComponentDataAdapter: JsonAdapter<ActionComponentData> =
        moshi.adapter(ActionComponentData::class.java, emptySet(), "adyenActionDetails")

    override fun fromJson(reader: JsonReader): AdyenAuthorizationParams {
        var paymentHash: String? = null
        var adyenActionDetails: ActionComponentData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once; a repeated key overwrites the earlier
                // value, so the last occurrence wins.
                0 -> paymentHash = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("paymentHash", "payment_hash", reader)
                1 -> adyenActionDetails = actionComponentDataAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("adyenActionDetails", "adyen_action_details", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too, including nested objects or arrays, leaves the
                    // reader positioned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdyenAuthorizationParams(
            paymentHash = paymentHash ?: throw Util.missingProperty("paymentHash", "payment_hash", reader),
            adyenActionDetails = adyenActionDetails ?: throw Util.missingProperty("adyenActionDetails", "adyen_action_details", reader))
    }

    override fun toJson(writer: JsonWriter, value: AdyenAuthorizationParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_hash")
        stringAdapter.toJson(writer, value.paymentHash)
        writer.name("adyen_action_details")
        actionComponentDataAdapter.toJson(writer, value.adyenActionDetails)
        writer.endObject()
    }

    /**
     * Capacity 46 is the exact length of the built text: 21 characters of prefix, 24 of type name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AdyenAuthorizationParams").append(')')
    }
}
