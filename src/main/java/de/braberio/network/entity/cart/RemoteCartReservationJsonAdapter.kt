/*
 * Reads and writes RemoteCartReservation as a JSON object for Moshi, using one String adapter for
 * id and token and one long adapter for ttl. fromJson records each known key as it arrives, skips
 * unknown ones, and builds the object only once the closing brace is read. toJson writes all three
 * keys.
 */
package de.braberio.network.entity.cart

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteCartReservationJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteCartReservation>() {
    /**
     * Indexes 0 to 2 here match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "token", "ttl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Bound to the primitive long type, so a ttl that is not a whole number within long range
     * fails inside this adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "ttl")

    override fun toString(): String {
        return "GeneratedJsonAdapter(RemoteCartReservation)"
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): RemoteCartReservation {
        var id: String? = null
        var token: String? = null
        var ttl: Long? = null
        reader.beginObject()
        // A key repeated in the input overwrites the earlier value, so the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                }
                2 -> {
                    ttl = longAdapter.fromJson(reader)
                    if (ttl == null) {
                        throw Util.unexpectedNull("ttl", "ttl", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume the unmatched name, so the name is skipped first
                    // and then its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its variable null and fails here; a present null has
        // already failed in the loop.
        return RemoteCartReservation(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            token = token ?: throw Util.missingProperty("token", "token",
                    reader),
            ttl = ttl ?: throw Util.missingProperty("ttl", "ttl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteCartReservation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("ttl")
        longAdapter.toJson(writer, value.ttl)
        writer.endObject()
    }
}
