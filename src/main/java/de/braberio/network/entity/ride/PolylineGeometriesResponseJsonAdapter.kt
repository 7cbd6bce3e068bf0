/*
 * Converts PolylineGeometriesResponse to and from a JSON object whose only recognized key,
 * segments, holds an array of segment entries. Each entry goes through the list adapter Moshi
 * builds for RemoteSegmentPolyline, so the checks for each segment happen there. The list keeps
 * the order of the array, and nothing here sorts it by segment_sequence.
 */
package de.braberio.network.entity.ride

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PolylineGeometriesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PolylineGeometriesResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("segments")

    /**
     * The parameterized List type lets Moshi pick the RemoteSegmentPolyline adapter for each
     * element.
     */
    private val segmentsAdapter: JsonAdapter<List<RemoteSegmentPolyline>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RemoteSegmentPolyline::class.java
        ),
        emptySet(),
        "segments"
    )

    override fun fromJson(reader: JsonReader): PolylineGeometriesResponse {
        var segments: List<RemoteSegmentPolyline>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null array throws here, while an empty array is accepted as an empty list.
                0 -> segments = segmentsAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("segments", "segments", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point without a segments key, as with {}, throws a missing-property error.
        return PolylineGeometriesResponse(
            segments = segments ?: throw Util.missingProperty("segments", "segments", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PolylineGeometriesResponse?) {
        // Only a non-null response can be written; wrap the adapter in nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("segments")
        segmentsAdapter.toJson(writer, value_.segments)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PolylineGeometriesResponse)"
}
