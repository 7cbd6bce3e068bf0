package de.braberio.network.entity.payment.invoice

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ADAPTER: Converts between Moshi's reader/writer and the typed [AddAddressResponse].
 *
 * The reader works as a pull-based cursor: [JsonReader.selectName] returns the index of the current
 * field name in the [options] built once at construction time.
 *
 * Null handling: `unexpectedNull` is thrown when `result` is present but null,
 * `missingProperty` when it is absent from the object.
 */
class AddAddressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddAddressResponse>() {
    /**
     * selectName returns indices in this order: 0 for "result", and -1 for any other name.
     */
    private val options = JsonReader.Options.of("result")
    private val resultAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "result")

    override fun toJson(writer: JsonWriter, value_: AddAddressResponse?) {
        if (value_ == null) {
            // Null values are rejected. Callers that must write a nullable value wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AddAddressResponse {
        var result: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, before the missing-property check below is
                // reached.
                0 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    // Unknown fields are consumed and ignored, so extra fields from the server do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A response without `result` throws here, since there is no value to fall back on.
        return AddAddressResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader),
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddAddressResponse)"
}
