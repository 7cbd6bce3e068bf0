/*
 * Converts RemoteTimetableLine to and from JSON with Moshi, using a single string adapter fetched
 * once from the supplied Moshi instance. fromJson accepts an object with a non-null "code" key and
 * ignores every other key. toJson writes only that key.
 */
package de.braberio.network.entity.timetable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteTimetableLineJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteTimetableLine>() {

    /**
     * The single option has index 0, which is the only named branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val codeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "code"
    )

    override fun fromJson(reader: JsonReader): RemoteTimetableLine {
        reader.beginObject()
        var code: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null code is rejected at once. If the key appears twice, the later value
                    // wins.
                    code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so it is skipped here before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} the loop never assigns code, so a missing-property error is thrown here.
        return RemoteTimetableLine(
            code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteTimetableLine?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(RemoteTimetableLine)") }
}
