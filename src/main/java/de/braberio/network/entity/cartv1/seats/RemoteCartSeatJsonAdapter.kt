/*
 * Reads and writes RemoteCartSeat JSON with Moshi's streaming API. fromJson collects the four
 * fields into nullable locals as their names arrive in any order and skips unknown names. It
 * constructs the seat only after the whole object is read, and it throws if any field is absent or
 * explicitly null. toJson emits the fields in the fixed order category, id, label, legacyId, and
 * one String adapter serves all three text fields.
 */
package de.braberio.network.entity.cartv1.seats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteCartSeatJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RemoteCartSeat>() {

    /**
     * selectName returns the position in this list, so 0 to 3 in the when below map to category,
     * id, label and legacyId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "id", "label",
            "legacyId")

    /**
     * Shared by category, id and label, since all three are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "category")

    /**
     * legacyId is a Kotlin Int, so a JSON null for it reaches the unexpectedNull check below
     * instead of defaulting to 0.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "legacyId")

    override fun fromJson(reader: JsonReader): RemoteCartSeat {
        var category: String? = null
        var id: String? = null
        var label: String? = null
        var legacyId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
                            "category", reader)
                }
                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                2 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                            "label", reader)
                }
                3 -> {
                    legacyId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legacyId",
                            "legacyId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null local here means the key never appeared, and arguments are checked in order, so
        // {"id":"x"} fails on category first.
        return RemoteCartSeat(
                category = category ?: throw Util.missingProperty("category", "category", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                legacyId = legacyId ?: throw Util.missingProperty("legacyId", "legacyId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteCartSeat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is fixed no matter what order the fields had when read.
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("legacyId")
        intAdapter.toJson(writer, value_.legacyId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteCartSeat)"
}
