/*
 * Converts JSON to and from RemoteResult by stepping a Moshi JsonReader or JsonWriter by hand. It
 * hands the vehicles array to a list adapter obtained from the shared Moshi instance. Reading
 * needs a non-null vehicles entry, and writing emits exactly that one field.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RemoteResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteResult>() {
    /**
     * Pre-encoded name table: selectName returns 0 for "vehicles" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vehicles")
  
    /**
     * Resolved once at construction; each element goes to whatever adapter Moshi registers for
     * RemoteVehicle.
     */
    private val vehiclesAdapter: JsonAdapter<List<RemoteVehicle>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RemoteVehicle::class.java),
        emptySet(), "vehicles")
  
    override fun fromJson(reader: JsonReader): RemoteResult {
        var vehicles: List<RemoteVehicle>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "vehicles" appears twice, the later value overwrites the earlier one, so the
                // last one wins.
                0 -> vehicles = vehiclesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicles", "vehicles", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemoteResult(
            vehicles = vehicles ?: throw Util.missingProperty("vehicles", "vehicles", reader)
        )
    }
  
    override fun toJson(writer: JsonWriter, value: RemoteResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vehicles")
        vehiclesAdapter.toJson(writer, value.vehicles)
        writer.endObject()
    }
  
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("RemoteResult").append(')')
        }
}
