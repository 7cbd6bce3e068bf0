/*
 * Converts RemoteSegmentPolyline to and from a JSON object with the keys polyline and
 * segment_sequence. It resolves two separate adapters, one for the string and one for the Int.
 * fromJson stores each result in a nullable local so that a missing key can be told apart from a
 * present one. Both keys must be present and not null, and unknown keys are skipped.
 */
package de.braberio.network.entity.ride

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteSegmentPolylineJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteSegmentPolyline>() {

    /**
     * Index 0 is polyline and index 1 is segment_sequence.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "polyline",
        "segment_sequence"
    )

    private val polylineAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "polyline"
    )

    /**
     * Int::class.java is the primitive int class, so Moshi reads segment_sequence as a JSON
     * number. A value such as 1.5, or one outside the Int range, fails instead of being rounded.
     */
    private val segmentSequenceAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "segmentSequence"
    )

    override fun fromJson(reader: JsonReader): RemoteSegmentPolyline {
        var polyline: String? = null
        // Int? lets null mean the key was not yet seen, which a default of 0 could not show.
        var segmentSequence: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> polyline = polylineAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("polyline", "polyline", reader)
                // A duplicate segment_sequence key overwrites the earlier value.
                1 -> segmentSequence = segmentSequenceAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("segmentSequence", "segment_sequence", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"polyline":"abc"} with no segment_sequence throws a missing-property error for
        // segmentSequence here.
        return RemoteSegmentPolyline(
            polyline = polyline ?: throw Util.missingProperty("polyline", "polyline", reader),
            segmentSequence = segmentSequence ?: throw
                Util.missingProperty("segmentSequence", "segment_sequence", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteSegmentPolyline?) {
        // A null value is rejected; callers that need null must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("polyline")
        polylineAdapter.toJson(writer, value_.polyline)
        writer.name("segment_sequence")
        segmentSequenceAdapter.toJson(writer, value_.segmentSequence)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteSegmentPolyline)"
}
