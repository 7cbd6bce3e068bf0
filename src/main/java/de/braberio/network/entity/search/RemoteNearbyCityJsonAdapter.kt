/*
 * Reads and writes RemoteNearbyCity as a JSON object with "id", "name" and "distance". The id and
 * distance use Moshi's adapters for the primitive long and float types, and the name uses its
 * String adapter. fromJson fills nullable boxed locals, so a value not yet seen can be told apart
 * from a real value such as 0. All three values must be present once the object closes. toJson
 * writes them back in the same order as the options.
 */
package de.braberio.network.entity.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteNearbyCityJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteNearbyCity>() {

    private val nearbyCityOptions: JsonReader.Options =
        JsonReader.Options.of("id", "name", "distance")

    /**
     * For Long, javaPrimitiveType is the primitive long class and is never null, so the !! cannot
     * fail.
     */
    private val idAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val distanceAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "distance")

    override fun fromJson(reader: JsonReader): RemoteNearbyCity {
        // A boxed nullable holder is used so that an id of 0 in the JSON still counts as present.
        // Only null means the key was not seen.
        var id: Long? = null
        var name: String? = null
        var distance: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nearbyCityOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    name = nameAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                2 -> {
                    distance = distanceAdapter.fromJson(reader)
                    if (distance == null) {
                        throw Util.unexpectedNull("distance", "distance", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        // Example: {"id":7,"name":"x"} leaves distance null and fails here.
        // {"id":7,"name":"x","distance":0} passes, with distance 0.0f.
        if (distance == null) {
            throw Util.missingProperty("distance", "distance", reader)
        }
        return RemoteNearbyCity(
            id = id,
            name = name,
            distance = distance
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteNearbyCity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("distance")
        distanceAdapter.toJson(writer, value.distance)
        writer.endObject()
    }

    /**
     * 21 + 16 + 1 = 38, the exact length of the built string.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("RemoteNearbyCity")
        append(')')
    }
}
