/*
 * Moshi adapter reading and writing LocalOperator as a JSON object with one label field. fromJson
 * walks the object's names, keeps the last label value, skips unrecognised names, and throws if
 * label was null or never present; toJson rejects a null value and writes label through the string
 * adapter.
 */
package de.braberio.storage.entity.trip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier", "unused")
internal class LocalOperatorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalOperator>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): LocalOperator {
        reader.beginObject()
        var label: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is label, the only entry in options; for example {"label":null} fails
                // here, while {} fails after the loop.
                0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LocalOperator(
                        label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun toJson(writer: JsonWriter, value_: LocalOperator?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    /**
     * The initial capacity 35 equals the length of the built text: 21 + 13 + 1 characters.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("LocalOperator").append(')') }
}
