/*
 * Converts RemoteTimetableCall to and from JSON with Moshi. The nested adapters for sequence and
 * stop are fetched once from the supplied Moshi instance and reused on every call. fromJson reads
 * keys in any order into nullable locals and builds the call only after the whole object has been
 * consumed. toJson always writes both keys, in a fixed order.
 */
package de.braberio.network.entity.timetable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteTimetableCallJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteTimetableCall>() {

    /**
     * Indexes here must match the when branches in fromJson (0 is sequence, 1 is stop); reordering
     * the strings would silently swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sequence", "stop")

    private val sequenceAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "sequence"
    )

    private val stopAdapter: JsonAdapter<RemoteTimetableStop> = moshi.adapter(
        RemoteTimetableStop::class.java, emptySet(), "stop"
    )

    override fun fromJson(reader: JsonReader): RemoteTimetableCall {
        reader.beginObject()
        var sequence: Int? = null
        var stop: RemoteTimetableStop? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here is rejected with an error naming both the property and the
                    // JSON key, because neither field may be null.
                    sequence = sequenceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequence", "sequence", reader)
                }
                1 -> {
                    stop = stopAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stop", "stop", reader)
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so skipName is
                    // needed before skipValue; this lets extra server fields such as "platform"
                    // pass without failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A duplicate key keeps its last value. For {"sequence": 3} with no "stop", the loop ends
        // normally and the missing stop is reported here, after endObject.
        return RemoteTimetableCall(
            sequence = sequence ?: throw Util.missingProperty("sequence", "sequence", reader),
            stop = stop ?: throw Util.missingProperty("stop", "stop", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteTimetableCall?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sequence")
        sequenceAdapter.toJson(writer, value_.sequence)
        writer.name("stop")
        stopAdapter.toJson(writer, value_.stop)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(RemoteTimetableCall)") }
}
