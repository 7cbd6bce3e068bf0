/*
 * Reads and writes RemoteLegAttachment as a JSON object through Moshi's streaming reader and
 * writer. fromJson puts each known key into a nullable local and skips unknown keys. It builds the
 * object only after the closing brace, so key order does not matter. A JSON null for a key throws
 * at once, while a key absent from the object throws after the loop. toJson writes the three keys
 * in a fixed order and refuses a null value.
 */
package de.braberio.network.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteLegAttachmentJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteLegAttachment>() {

    /**
     * selectName returns the index in this list: 0 is ride_id, 1 is from_id and 2 is to_id, and -1
     * means any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ride_id", "from_id", "to_id")

    /**
     * One String adapter is resolved once at construction and serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "rideUid"
    )

    override fun fromJson(reader: JsonReader): RemoteLegAttachment {
        // The locals start as null so that, after the loop, the code can tell which keys never
        // appeared.
        var rideUid: String? = null
        var fromUid: String? = null
        var toUid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> rideUid = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("rideUid", "ride_id", reader)
                1 -> fromUid = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("fromUid", "from_id", reader)
                2 -> toUid = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("toUid", "to_id", reader)
                -1 -> {
                    // Unknown names and their whole values, nested objects included, are skipped
                    // so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in declaration order, so when from_id and to_id are both absent
        // the error names fromUid.
        return RemoteLegAttachment(
            rideUid = rideUid ?: throw Util.missingProperty("rideUid", "ride_id", reader),
            fromUid = fromUid ?: throw Util.missingProperty("fromUid", "from_id", reader),
            toUid = toUid ?: throw Util.missingProperty("toUid", "to_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteLegAttachment?) {
        // A null value is rejected here; an adapter wrapped with nullSafe() handles null before
        // this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ride_id")
        stringAdapter.toJson(writer, value_.rideUid)
        writer.name("from_id")
        stringAdapter.toJson(writer, value_.fromUid)
        writer.name("to_id")
        stringAdapter.toJson(writer, value_.toUid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteLegAttachment)"
}
