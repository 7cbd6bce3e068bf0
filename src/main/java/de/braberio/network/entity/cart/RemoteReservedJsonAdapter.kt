/*
 * Reads and writes RemoteReserved as a one-key JSON object for Moshi. It decodes bike_slot with an
 * int adapter fetched at construction and ignores any other keys.
 */
package de.braberio.network.entity.cart

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteReservedJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteReserved>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bike_slot")

    /**
     * Int::class.java is the primitive int type, so a bike_slot that is not a whole number in int
     * range fails in this adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "bikeCount")

    override fun toString(): String {
        return "GeneratedJsonAdapter(RemoteReserved)"
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): RemoteReserved {
        var bikeCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bikeCount = intAdapter.fromJson(reader)
                    // Only an explicit JSON null reaches this check; a missing key is caught after
                    // the loop instead.
                    if (bikeCount == null) {
                        throw Util.unexpectedNull("bikeCount", "bike_slot", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input such as {}, the loop never runs and this throws the missing-property error for
        // bike_slot.
        return RemoteReserved(
            bikeCount = bikeCount ?: throw Util.missingProperty("bikeCount", "bike_slot", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteReserved?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bike_slot")
        intAdapter.toJson(writer, value.bikeCount)
        writer.endObject()
    }
}
