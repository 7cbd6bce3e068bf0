/*
 * Converts PaymentsResponse to and from a JSON object holding one key, payments. The list and its
 * elements are handled by the adapter Moshi resolves for List of RemotePayment. Other keys are
 * skipped, and a missing or null payments value throws.
 */
package de.braberio.network.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymentsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payments")
    /**
     * Types.newParameterizedType builds the List<RemotePayment> type, so Moshi returns a list
     * adapter that converts each element with the RemotePayment adapter.
     */
    private val listOfRemotePaymentAdapter: JsonAdapter<List<RemotePayment>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RemotePayment::class.java),
            emptySet(), "payments")

    override fun fromJson(reader: JsonReader): PaymentsResponse {
        var payments: List<RemotePayment>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array yields an empty list, which passes this null check; only a JSON
                // null throws.
                0 -> payments = listOfRemotePaymentAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("payments", "payments", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws only when no payments key was seen at all.
        return PaymentsResponse(payments ?: throw Util.missingProperty("payments", "payments", reader))
    }

    override fun toJson(writer: JsonWriter, value: PaymentsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payments")
        listOfRemotePaymentAdapter.toJson(writer, value.payments)
        writer.endObject()
    }

    /**
     * 38 is 21 prefix characters plus 16 for the type name plus 1 parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PaymentsResponse").append(')')
    }
}
