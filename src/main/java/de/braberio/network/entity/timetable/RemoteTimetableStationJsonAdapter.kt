/*
 * Converts RemoteTimetableStation to and from JSON with Moshi, reading only the "timezone" key
 * through a string adapter fetched once from the supplied Moshi instance. The timezone is kept as
 * the raw string and is not checked as a zone identifier. Unknown keys are skipped, and an absent
 * or null timezone fails parsing.
 */
package de.braberio.network.entity.timetable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteTimetableStationJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteTimetableStation>() {

    /**
     * Index 0 is timezone, matching the only named branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timezone")

    private val timezoneAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "timezone"
    )

    override fun fromJson(reader: JsonReader): RemoteTimetableStation {
        reader.beginObject()
        var timezone: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value is rejected with an error that names the key.
                    timezone = timezoneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone", "timezone", reader)
                }
                -1 -> {
                    // Both the unknown name and its value must be skipped, since selectName leaves
                    // the name unread on -1.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"name": "X"} the name key is skipped, timezone stays null, and the missing-property
        // error is thrown here.
        return RemoteTimetableStation(
            timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteTimetableStation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("timezone")
        timezoneAdapter.toJson(writer, value_.timezone)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(RemoteTimetableStation)") }
}
