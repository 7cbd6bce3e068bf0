/*
 * Converts RemoteTimetableStatus to and from JSON with Moshi. A nested RemoteTimetableDeviation is
 * delegated to the adapter Moshi returns for that type, so its own rules apply inside the
 * "deviation" object. scheduled_timestamp is kept as a raw string and is not parsed into a time.
 * The only required key is scheduled_timestamp; deviation may be absent. Adapters are fetched once
 * from the supplied Moshi instance and reused.
 */
package de.braberio.network.entity.timetable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteTimetableStatusJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteTimetableStatus>() {

    /**
     * Index 0 is deviation and index 1 is scheduled_timestamp, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviation", "scheduled_timestamp")

    private val deviationAdapter: JsonAdapter<RemoteTimetableDeviation?> = moshi.adapter(
        RemoteTimetableDeviation::class.java, emptySet(), "deviation"
    )

    private val scheduledAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "scheduled"
    )

    override fun fromJson(reader: JsonReader): RemoteTimetableStatus {
        reader.beginObject()
        var deviation: RemoteTimetableDeviation? = null
        var scheduled: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check, so whatever the deviation adapter returns is kept,
                    // and an absent key leaves deviation null.
                    deviation = deviationAdapter.fromJson(reader)
                }
                1 -> {
                    // A null timestamp is rejected with an error naming both the property and the
                    // JSON key.
                    scheduled = scheduledAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "scheduled",
                        "scheduled_timestamp",
                        reader
                    )
                }
                -1 -> {
                    // The unmatched name is skipped first, because selectName does not consume it
                    // on -1.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"deviation": null} the timestamp is missing, and the error is thrown here after the
        // object has been fully read.
        return RemoteTimetableStatus(
            deviation = deviation,
            scheduled = scheduled ?: throw Util.missingProperty("scheduled", "scheduled_timestamp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteTimetableStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deviation")
        // A null deviation is passed to its adapter. Whether the key appears with null depends on
        // the writer's serializeNulls setting.
        deviationAdapter.toJson(writer, value_.deviation)
        writer.name("scheduled_timestamp")
        scheduledAdapter.toJson(writer, value_.scheduled)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(RemoteTimetableStatus)") }
}
