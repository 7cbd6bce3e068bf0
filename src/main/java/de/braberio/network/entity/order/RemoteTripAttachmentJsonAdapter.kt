/*
 * Converts RemoteTripAttachment to and from a JSON object whose only known key, rides, holds an
 * array. The array goes to a List adapter built from a parameterized type, and that adapter
 * handles each ride element. rides must be present and not null. An empty array is accepted and
 * gives an empty list.
 */
package de.braberio.network.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteTripAttachmentJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteTripAttachment>() {

    private val options: JsonReader.Options = JsonReader.Options.of("rides")

    /**
     * Types.newParameterizedType keeps the element type RemoteRideAttachment, which a plain List
     * class token would lose.
     */
    private val ridesAdapter: JsonAdapter<List<RemoteRideAttachment>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RemoteRideAttachment::class.java
        ),
        emptySet(),
        "rides"
    )

    override fun fromJson(reader: JsonReader): RemoteTripAttachment {
        var rides: List<RemoteRideAttachment>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"rides":[]} sets rides to an empty list and passes, but {"rides":null}
                // throws here.
                0 -> rides = ridesAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("rides", "rides", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no rides key, such as {}, throws a missing-property error here instead of
        // defaulting to an empty list.
        return RemoteTripAttachment(
            rides = rides ?: throw Util.missingProperty("rides", "rides", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteTripAttachment?) {
        // Null is refused; a nullSafe() wrapper is needed to write a null trip.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rides")
        ridesAdapter.toJson(writer, value_.rides)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteTripAttachment)"
}
