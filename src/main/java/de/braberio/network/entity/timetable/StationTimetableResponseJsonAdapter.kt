/*
 * Converts the station timetable response, a JSON object whose only recognised key is "rides". It
 * hands the array to a List adapter built from Moshi. That adapter parses each element with
 * RemoteTimetableRide's adapter, so a bad ride anywhere in the array makes the whole response
 * fail. An explicit null list throws while reading, and a missing "rides" key throws after the
 * object ends. Any other top-level keys are skipped.
 */
package de.braberio.network.entity.timetable

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StationTimetableResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StationTimetableResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rides")
    /**
     * The List<RemoteTimetableRide> type is built with Types because a raw List class would lose
     * the element type Moshi needs.
     */
    private val listAdapter: JsonAdapter<List<RemoteTimetableRide>> = moshi.adapter(Types.newParameterizedType(List::class.java, RemoteTimetableRide::class.java), emptySet(), "rides")

    override fun fromJson(reader: JsonReader): StationTimetableResponse {
        reader.beginObject()
        var rides: List<RemoteTimetableRide>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and yields an empty list. Only null is rejected.
                0 -> rides = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rides", "rides", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object had no "rides" key, for example {}, this throws missingProperty instead of
        // returning an empty list.
        return StationTimetableResponse(
            rides = rides ?: throw Util.missingProperty("rides", "rides", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StationTimetableResponse?) {
        // This rejects a null response. Otherwise it writes exactly one key, "rides", with the
        // list serialised element by element.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("rides"); listAdapter.toJson(writer, value.rides)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StationTimetableResponse)"
}
