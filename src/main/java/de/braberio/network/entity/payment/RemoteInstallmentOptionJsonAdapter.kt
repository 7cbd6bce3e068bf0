/*
 * Converts RemoteInstallmentOption to and from a JSON object with one key, value. Reading reads
 * that key through an int adapter and skips every other key. It throws if the value is null or
 * missing. Writing emits the single key.
 */
package de.braberio.network.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteInstallmentOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteInstallmentOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")
    /**
     * Bound to the primitive int type, the adapter reads JSON numbers as Int.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "value")

    override fun fromJson(reader: JsonReader): RemoteInstallmentOption {
        var value: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here, since the property is a non-null Int.
                0 -> value = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("value__", "value", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws after endObject when the key never appeared.
        return RemoteInstallmentOption(value ?: throw Util.missingProperty("value__", "value", reader))
    }

    override fun toJson(writer: JsonWriter, value: RemoteInstallmentOption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        intAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    /**
     * 45 equals 21 prefix characters, 23 for the type name and 1 parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RemoteInstallmentOption").append(')')
    }
}
