/*
 * Converts LocalCurrency to and from a JSON object with the string keys code and symbol. fromJson
 * walks the object once and keeps each key's value in a nullable local. It builds the data class
 * only after endObject, when both values are known. toJson writes the same two keys in a fixed
 * order. Both directions use one String adapter taken from the Moshi instance.
 */
package de.braberio.storage.entity.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier", "unused")
class LocalCurrencyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalCurrency>() {
    /**
     * selectName returns the index in this list: 0 for code, 1 for symbol, or -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "symbol")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): LocalCurrency {
        reader.beginObject()
        var code: String? = null
        var symbol: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value wins. A key present with JSON null fails
                // here with unexpectedNull. A key that is absent fails after the loop with
                // missingProperty. Both throw JsonDataException.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol", "symbol", reader)
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LocalCurrency(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocalCurrency?) {
        // A null value is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("symbol")
        stringAdapter.toJson(writer, value_.symbol)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("LocalCurrency").append(')') }
}
