/*
 * Converts RemoteCity to and from a JSON object with the keys id and name, both nullable. fromJson
 * makes no null or missing-key checks, so a null value or an absent key simply leaves the field
 * null. toJson passes null fields to the string adapter, so whether a null key is written depends
 * on the writer's null handling.
 */
package de.braberio.network.entity.ride

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RemoteCityJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteCity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * The adapter is typed String? so that a JSON null reads back as null; one adapter serves both
     * fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    public override fun fromJson(reader: JsonReader): RemoteCity {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no throw on null here, so {"id":null} and {} both give an id of null.
                0 -> id = stringAdapter.fromJson(reader)

                1 -> name = stringAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor is always called, even when the object had no known keys at all.
        return RemoteCity(
            id = id,
            name = name
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RemoteCity?) {
        // The RemoteCity itself must be non-null, even though its fields may be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(RemoteCity)"
}
