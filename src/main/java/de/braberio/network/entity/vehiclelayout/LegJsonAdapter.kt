/*
 * Converts a Leg to and from a JSON object with the string fields fromId and toId. fromJson
 * collects both values while skipping unknown keys, and builds the Leg only after the object
 * closes, so the key order in the input does not matter. toJson writes fromId before toId every
 * time.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LegJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Leg>() {
    /**
     * selectName yields 0 for fromId and 1 for toId, matching the when branches in fromJson.
     */
    private val options: Options = Options.of("fromId", "toId")

    /**
     * One String adapter serves both fields, since both are plain non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "fromId")

    override fun fromJson(reader: JsonReader): Leg {
        var fromId: String? = null
        var toId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fromId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fromId", "fromId", reader)
                1 -> toId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("toId", "toId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each field is checked on its own. For example, {"fromId":"a"} passes the first check and
        // throws missingProperty for toId.
        return Leg(
            fromId = fromId ?: throw Util.missingProperty("fromId", "fromId", reader),
            toId = toId ?: throw Util.missingProperty("toId", "toId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Leg?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("fromId")
        stringAdapter.toJson(writer, value_.fromId)
        writer.name("toId")
        stringAdapter.toJson(writer, value_.toId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Leg)"
}
