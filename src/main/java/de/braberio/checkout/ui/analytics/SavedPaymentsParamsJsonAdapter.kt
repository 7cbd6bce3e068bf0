/*
 * Serializes SavedPaymentsParams to and from a two-key JSON object through Moshi's streaming API.
 * fromJson dispatches on the option index, reading payment_method with the String adapter and
 * count with the Int adapter. It skips other keys and throws when either value is null or never
 * appears. toJson writes both keys in order and refuses a null value.
 */
package de.braberio.checkout.ui.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SavedPaymentsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SavedPaymentsParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payment_method", "count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "paymentMethod"
    )

    /**
     * Int::class.javaPrimitiveType asks Moshi for the primitive int adapter, which reads through
     * nextInt. A value such as 3 reads as 3, while 2.5 or a number beyond Int range fails inside
     * the adapter instead of being rounded.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "count"
    )

    override fun fromJson(reader: JsonReader): SavedPaymentsParams {
        var paymentMethod: String? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    paymentMethod = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentMethod", "payment_method", reader)
                }
                1 -> {
                    count = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("count", "count", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (paymentMethod == null) {
            throw Util.missingProperty("paymentMethod", "payment_method", reader)
        }
        if (count == null) {
            throw Util.missingProperty("count", "count", reader)
        }
        // The checks above smart-cast both locals to non-null, so the constructor receives a plain
        // String and Int.
        return SavedPaymentsParams(paymentMethod, count)
    }

    override fun toJson(writer: JsonWriter, value: SavedPaymentsParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_method")
        stringAdapter.toJson(writer, value.paymentMethod)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SavedPaymentsParams)"
}
