/*
 * Converts PaymentError to and from a JSON object with the keys message and error. Reading matches
 * each key against a two-entry option table, reads both values through one shared String adapter
 * and skips other keys. It throws when either value is JSON null or missing. Writing emits
 * message, then error.
 */
package de.braberio.network.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message", "error")
    /**
     * The same String adapter reads and writes both the message and the error values.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): PaymentError {
        var message: String? = null
        var error: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws immediately instead of leaving message unset.
                0 -> message = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("message", "message", reader)

                1 -> error = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("error", "error", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Unset locals mean the key never appeared, so the object is rejected after the whole
        // object has been consumed.
        return PaymentError(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            error = error ?: throw Util.missingProperty("error", "error", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    /**
     * 34 is the built text's length: 21 for the prefix, 12 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PaymentError").append(')')
    }
}
