/*
 * Converts RemoteTripLayout to and from a JSON object holding a trip_uid string and a leg_layouts
 * array. Each leg is delegated to whatever RemoteLegLayout adapter the given Moshi provides. Both
 * keys are required on read, any other keys are skipped, and both are always written on output.
 */
package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi [JsonAdapter] for [RemoteTripLayout].
 */
internal class RemoteTripLayoutJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteTripLayout>() {

    private val options = JsonReader.Options.of(
        "trip_uid",
        "leg_layouts",
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "tripUid",
    )

    /**
     * Wraps the Moshi-supplied RemoteLegLayout adapter, so each array element is parsed or written
     * by that adapter, and its errors surface from here.
     */
    private val listOfRemoteLegLayoutAdapter = moshi.adapter<List<RemoteLegLayout>>(
        Types.newParameterizedType(
            MutableList::class.java,
            RemoteLegLayout::class.java,
        ),
        emptySet(),
        "legLayouts",
    )

    override fun fromJson(reader: JsonReader): RemoteTripLayout {
        var tripUid: String? = null
        var legLayouts: List<RemoteLegLayout>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tripUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripUid", "trip_uid", reader)
                // An empty array is accepted as an empty list; only a null value fails.
                1 -> legLayouts = listOfRemoteLegLayoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legLayouts", "leg_layouts", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys must have been seen once the object is closed; otherwise missingProperty names
        // the first absent one, tripUid before legLayouts.
        return RemoteTripLayout(
            tripUid ?: throw Util.missingProperty("tripUid", "trip_uid", reader),
            legLayouts ?: throw Util.missingProperty("legLayouts", "leg_layouts", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteTripLayout?) {
        if (value == null) {
            // Null input is refused; wrap with nullSafe() for nullable output.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trip_uid")
        stringAdapter.toJson(writer, value.tripUid)
        writer.name("leg_layouts")
        listOfRemoteLegLayoutAdapter.toJson(writer, value.legLayouts)
        writer.endObject()
    }

    /**
     * 38 is 21 for "GeneratedJsonAdapter(" plus 16 for "RemoteTripLayout" plus 1 for ")".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("RemoteTripLayout")
        append(')')
    }
}
