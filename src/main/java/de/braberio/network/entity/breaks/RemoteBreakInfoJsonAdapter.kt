/*
 * Converts RemoteBreakInfo to and from JSON. All three fields are required and non-null. fromJson
 * gathers them into nullable locals in any key order and ignores unknown keys. It then checks for
 * missing values when it builds the object. toJson writes the keys in a fixed order, uuid first.
 * Both timestamps go through one shared Long adapter in both directions.
 */
package de.braberio.network.entity.breaks

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteBreakInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteBreakInfo>() {
    /**
     * Branch numbers in fromJson follow this order: 0 uuid, 1 start_epoch_second, 2
     * end_epoch_second.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "start_epoch_second",
            "end_epoch_second")
    private val uuidAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java, emptySet(),
            "uuid")
    /**
     * This Long adapter is used for both start_epoch_second and end_epoch_second, since both
     * fields have the same type.
     */
    private val startEpochSecondAdapter: JsonAdapter<Long> = moshi.adapter(kotlin.Long::class.java, emptySet(),
            "startEpochSecond")

    override fun fromJson(reader: JsonReader): RemoteBreakInfo {
        var uuid: String? = null
        var startEpochSecond: Long? = null
        var endEpochSecond: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value fails immediately and names both the Kotlin property and the JSON
                // key in the error.
                0 -> uuid = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
                        reader)
                1 -> startEpochSecond = startEpochSecondAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startEpochSecond", "start_epoch_second", reader)
                // The end time is read with the same Long adapter as the start time.
                2 -> endEpochSecond = startEpochSecondAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "endEpochSecond", "end_epoch_second", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks for absent keys only after the whole object is read. For example,
        // {"uuid":"a","start_epoch_second":5} ends with endEpochSecond still null, so
        // missingProperty names end_epoch_second.
        return RemoteBreakInfo(
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                startEpochSecond = startEpochSecond ?: throw Util.missingProperty("startEpochSecond",
                        "start_epoch_second", reader),
                endEpochSecond = endEpochSecond ?: throw Util.missingProperty("endEpochSecond",
                        "end_epoch_second", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteBreakInfo?) {
        if (value == null) {
            // Null values are refused here. Writing null needs the nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        uuidAdapter.toJson(writer, value.uuid)
        writer.name("start_epoch_second")
        startEpochSecondAdapter.toJson(writer, value.startEpochSecond)
        writer.name("end_epoch_second")
        // The end time is written with the shared Long adapter.
        startEpochSecondAdapter.toJson(writer, value.endEpochSecond)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteBreakInfo)"
}
