/*
 * Converts RemoteVehicle to and from JSON by reading decks, label and metadata with Moshi's
 * streaming API. The decks list and the metadata object go to the adapters Moshi resolves for
 * RemoteDeck lists and for RemoteMetadata, so their parsing rules come from those adapters. All
 * three keys are required and non-null on read. toJson writes them in the order decks, label,
 * metadata.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RemoteVehicleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteVehicle>() {
    /**
     * Option indices are decks 0, label 1 and metadata 2, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("decks", "label", "metadata")
    /**
     * The parameterized type List<RemoteDeck> lets Moshi pick a collection adapter whose elements
     * use the RemoteDeck adapter.
     */
    private val decksAdapter: JsonAdapter<List<RemoteDeck>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RemoteDeck::class.java),
        emptySet(), "decks")
  
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "label")
  
    private val metadataAdapter: JsonAdapter<RemoteMetadata> =
        moshi.adapter(RemoteMetadata::class.java, emptySet(), "metadata")
  
    override fun fromJson(reader: JsonReader): RemoteVehicle {
        var decks: List<RemoteDeck>? = null
        var label: String? = null
        var metadata: RemoteMetadata? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty decks array is accepted; only a null or absent value fails.
                0 -> decks = decksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("decks", "decks", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                2 -> metadata = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata", "metadata", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built only once all three locals are non-null; the Elvis checks run in
        // declaration order, so the first missing field is the one reported.
        return RemoteVehicle(
            decks = decks ?: throw Util.missingProperty("decks", "decks", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader)
        )
    }
  
    override fun toJson(writer: JsonWriter, value: RemoteVehicle?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("decks")
        decksAdapter.toJson(writer, value.decks)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }
  
    /**
     * Capacity 35 equals the length of the text produced: 21 for the prefix, 13 for the type name
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("RemoteVehicle").append(')')
        }
}
