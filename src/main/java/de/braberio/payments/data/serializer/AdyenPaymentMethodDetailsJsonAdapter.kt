/*
 * Moshi adapter for PaymentMethodDetails. It converts between a JSON value and the library's
 * SERIALIZER through org.json objects. Null in either direction maps to a JSON null. Non-null
 * details are written as a raw JSON object, not as a string.
 */
package de.braberio.payments.data.serializer

import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import okio.Buffer
import org.json.JSONObject

class AdyenPaymentMethodDetailsJsonAdapter : JsonAdapter<PaymentMethodDetails>() {

    @FromJson
    override fun fromJson(reader: JsonReader): PaymentMethodDetails? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        // nextSource reads the complete next value, including nested fields, as UTF-8 text.
        val json = reader.nextSource().use { it.readUtf8() }
        val adyenPaymentDetailsJson = JSONObject(json)
        // Which subtype of details is produced is left to PaymentMethodDetails.SERIALIZER.
        return PaymentMethodDetails.SERIALIZER.deserialize(adyenPaymentDetailsJson)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, details: PaymentMethodDetails?) {
        if (details == null) {
            writer.nullValue()
        } else {
            val json = PaymentMethodDetails.SERIALIZER.serialize(details).toString()
            val buffer = Buffer()
            buffer.writeUtf8(json)
            // Passing a Buffer writes its bytes as a JSON value.
            writer.value(buffer)
        }
    }
}
