/*
 * Maps a Limit to and from a JSON object holding one string field, vehicles. Reading accepts the
 * object's keys in any order, drops unknown ones and requires vehicles to be present and non-null.
 * Writing emits exactly that one key.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LimitJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Limit>() {
    private val options: Options = Options.of("vehicles")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "vehicles")

    override fun fromJson(reader: JsonReader): Limit {
        var vehicles: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull right away and does not fall through
                // to the missingProperty check.
                0 -> vehicles = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vehicles", "vehicles", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Limit(
            vehicles = vehicles ?: throw Util.missingProperty("vehicles", "vehicles", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Limit?) {
        if (value_ == null) {
            // A null Limit is refused; callers that need to write a JSON null must wrap this
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("vehicles")
        stringAdapter.toJson(writer, value_.vehicles)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Limit)"
}
