/*
 * Converts RemoteTimetableDeviation to and from JSON with Moshi. Keys are matched through a fixed
 * option table, and each value is handed to an adapter fetched once from the supplied Moshi
 * instance. Only deviation_class is mandatory. deviation_seconds may be null or absent, and either
 * case yields a null seconds value. Unknown keys are skipped.
 */
package de.braberio.network.entity.timetable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteTimetableDeviationJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteTimetableDeviation>() {

    /**
     * Index 0 is deviation_seconds and index 1 is deviation_class, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviation_seconds", "deviation_class")

    /**
     * javaObjectType selects the boxed Long adapter, so a JSON null for deviation_seconds reads as
     * null rather than failing.
     */
    private val secondsAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "seconds"
    )

    private val deviationClassAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "deviationClass"
    )

    override fun fromJson(reader: JsonReader): RemoteTimetableDeviation {
        reader.beginObject()
        var seconds: Long? = null
        var deviationClass: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check here, so an explicit null and a missing key both
                    // leave seconds null and cannot be told apart afterwards.
                    seconds = secondsAdapter.fromJson(reader)
                }
                1 -> {
                    deviationClass = deviationClassAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deviationClass",
                        "deviation_class",
                        reader
                    )
                }
                -1 -> {
                    // The unknown name must be skipped before its value, because selectName leaves
                    // it unconsumed on -1.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"deviation_seconds": 120} the missing deviation_class is reported here, once the
        // whole object has been read.
        return RemoteTimetableDeviation(
            seconds = seconds,
            deviationClass = deviationClass ?: throw Util.missingProperty("deviationClass", "deviation_class", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteTimetableDeviation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deviation_seconds")
        // A null seconds value is passed straight to the adapter. Whether the key then appears
        // with null in the output depends on the writer's serializeNulls setting.
        secondsAdapter.toJson(writer, value_.seconds)
        writer.name("deviation_class")
        deviationClassAdapter.toJson(writer, value_.deviationClass)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(RemoteTimetableDeviation)") }
}
