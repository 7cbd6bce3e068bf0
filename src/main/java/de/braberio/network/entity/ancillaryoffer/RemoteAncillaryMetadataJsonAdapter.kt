/*
 * Converts RemoteAncillaryMetadata to and from a JSON object with Moshi, passing each list to an
 * element-list adapter that is fetched once, when this adapter is built. fromJson walks the
 * object's keys in any order and keeps each value in a nullable local. It builds the result only
 * after endObject, so a missing key, or a key set to an explicit null, raises a Moshi exception
 * instead of producing a half-filled object. toJson always writes the two keys in a fixed order:
 * trips, then layouts.
 */
package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RemoteAncillaryMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteAncillaryMetadata>() {
    /**
     * selectName returns the position in this list: 0 for "trips", 1 for "layouts" and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("trips", "layouts")

    private val tripsAdapter: JsonAdapter<List<RemoteTripMetadata>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RemoteTripMetadata::class.java), setOf(), "trips")

    private val layoutsAdapter: JsonAdapter<List<RemoteTripLayout>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RemoteTripLayout::class.java), setOf(), "layouts")

    override fun fromJson(reader: JsonReader): RemoteAncillaryMetadata {
        var trips: List<RemoteTripMetadata>? = null
        var layouts: List<RemoteTripLayout>? = null
        // Fails at once if the next token is not an object, for example if it is an array.
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"trips":[a],"trips":[b],...} leaves
            // trips as [b].
            when (reader.selectName(options)) {
                0 -> trips = tripsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("trips",
                                                     "trips",
                                                     reader)
                1 -> layouts = layoutsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("layouts",
                                                     "layouts",
                                                     reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so reading {} reports trips as the missing property.
        return RemoteAncillaryMetadata(
                trips = trips ?: throw Util.missingProperty("trips", "trips", reader),
                layouts = layouts ?: throw Util.missingProperty("layouts", "layouts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteAncillaryMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trips")
        tripsAdapter.toJson(writer, value_.trips)
        writer.name("layouts")
        layoutsAdapter.toJson(writer, value_.layouts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteAncillaryMetadata)"
}
