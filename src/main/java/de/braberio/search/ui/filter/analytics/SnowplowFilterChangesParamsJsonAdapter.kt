/*
 * Converts SnowplowFilterChangesParams to and from a JSON object whose only known key is
 * "visibleResults". The number itself is read and written by Moshi's Int adapter. Reading skips
 * unknown keys and fails when the key is missing or holds null. Writing rejects a null value
 * instead of emitting JSON null.
 */
package de.braberio.search.ui.filter.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SnowplowFilterChangesParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SnowplowFilterChangesParams>() {
    /**
     * The pre-encoded options make selectName return 0 for "visibleResults" and -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("visibleResults")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "visibleResults")

    override fun toString(): String = "GeneratedJsonAdapter(SnowplowFilterChangesParams)"

    override fun fromJson(reader: JsonReader): SnowplowFilterChangesParams {
        var visibleResults: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the key appears more than once, the last value wins, because each occurrence
                // overwrites the local.
                0 -> visibleResults = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visibleResults",
                    "visibleResults", reader)
            }
        }
        reader.endObject()
        return SnowplowFilterChangesParams(
            visibleResults = visibleResults ?: throw Util.missingProperty("visibleResults", "visibleResults",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SnowplowFilterChangesParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visibleResults")
        intAdapter.toJson(writer, value.visibleResults)
        writer.endObject()
    }
}
