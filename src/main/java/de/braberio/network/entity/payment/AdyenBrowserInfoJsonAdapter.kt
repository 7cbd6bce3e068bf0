/*
 * Converts AdyenBrowserInfo to and from a JSON object whose camelCase keys match the property
 * names. Reading loops over the keys, fills two nullable locals through one String adapter and
 * skips unknown keys. It throws if either value is JSON null or absent. Writing emits
 * acceptHeader, then userAgent.
 */
package de.braberio.network.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdyenBrowserInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdyenBrowserInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("acceptHeader", "userAgent")
    /**
     * One String adapter serves both keys, since both fields share a type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "acceptHeader")

    override fun fromJson(reader: JsonReader): AdyenBrowserInfo {
        var acceptHeader: String? = null
        var userAgent: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> acceptHeader = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("acceptHeader", "acceptHeader", reader)

                // A repeated userAgent key replaces the earlier value; a JSON null throws even if
                // an earlier value was read.
                1 -> userAgent = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userAgent", "userAgent", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are detected only after endObject, so {"acceptHeader":"x"} fails here on
        // userAgent.
        return AdyenBrowserInfo(
            acceptHeader = acceptHeader ?: throw Util.missingProperty("acceptHeader", "acceptHeader", reader),
            userAgent = userAgent ?: throw Util.missingProperty("userAgent", "userAgent", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AdyenBrowserInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("acceptHeader")
        stringAdapter.toJson(writer, value.acceptHeader)
        writer.name("userAgent")
        stringAdapter.toJson(writer, value.userAgent)
        writer.endObject()
    }

    /**
     * 38 equals 21 prefix characters, 16 for the type name and 1 parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AdyenBrowserInfo").append(')')
    }
}
