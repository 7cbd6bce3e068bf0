/*
 * Converts RemoteLegLayout to and from a JSON object that holds "trip_leg_uid" and
 * "is_completed_layout". fromJson reads the keys in any order into nullable locals, skips unknown
 * keys and builds the result after endObject. If either key is missing or null, it raises a Moshi
 * exception that names both the Kotlin property and the JSON key. toJson writes the UID first and
 * then the flag.
 */
package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteLegLayoutJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteLegLayout>() {
    private val options: JsonReader.Options = JsonReader.Options.of("trip_leg_uid", "is_completed_layout")

    private val tripLegUidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "tripLegUid")

    /**
     * In Kotlin, Boolean::class.java is the primitive boolean class, so Moshi hands back its
     * boolean adapter here.
     */
    private val isCompletedLayoutAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, setOf(), "isCompletedLayout")

    override fun fromJson(reader: JsonReader): RemoteLegLayout {
        var tripLegUid: String? = null
        var isCompletedLayout: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the UID is rejected here, before any later keys are read.
                0 -> tripLegUid = tripLegUidAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tripLegUid",
                                                     "trip_leg_uid",
                                                     reader)
                // In {"is_completed_layout": true, "trip_leg_uid": "x"}, the flag arrives first
                // and still ends up as isCompletedLayout = true.
                1 -> isCompletedLayout = isCompletedLayoutAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isCompletedLayout",
                                                     "is_completed_layout",
                                                     reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The UID is checked before the flag, so reading {} reports tripLegUid as missing.
        return RemoteLegLayout(tripLegUid = tripLegUid ?: throw Util.missingProperty("tripLegUid",
                                                                                     "trip_leg_uid",
                                                                                     reader),
                               isCompletedLayout = isCompletedLayout ?: throw Util.missingProperty("isCompletedLayout",
                                                                                                   "is_completed_layout",
                                                                                                   reader))
    }

    /**
     * A null value makes toJson throw instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: RemoteLegLayout?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trip_leg_uid")
        tripLegUidAdapter.toJson(writer, value_.tripLegUid)
        writer.name("is_completed_layout")
        isCompletedLayoutAdapter.toJson(writer, value_.isCompletedLayout)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteLegLayout)"
}
