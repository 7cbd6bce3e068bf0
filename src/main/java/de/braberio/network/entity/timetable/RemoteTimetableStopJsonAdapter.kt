/*
 * Converts a timetable stop between JSON and RemoteTimetableStop. It follows the same read pattern
 * as the ride adapter. Keys are matched by index against options, and unknown keys are skipped. An
 * explicit null for uuid or name throws during the loop, and an absent key throws after endObject.
 * The ride adapter obtains this adapter through Moshi for each element of a ride's "stops" list.
 */
package de.braberio.network.entity.timetable

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteTimetableStopJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteTimetableStop>() {
    /**
     * Index 0 is "uuid" and index 1 is "name". The when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")

    override fun fromJson(reader: JsonReader): RemoteTimetableStop {
        reader.beginObject()
        var uuid: String? = null
        var name: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                // A later duplicate "name" key replaces the earlier one, because only the last
                // value read is kept.
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"uuid":"a"} gets through the loop but throws missingProperty for name
        // here.
        return RemoteTimetableStop(
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteTimetableStop?) {
        // Writing requires a non-null stop. Both keys are always written, in the order uuid, name.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("uuid"); stringAdapter.toJson(writer, value.uuid)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteTimetableStop)"
}
