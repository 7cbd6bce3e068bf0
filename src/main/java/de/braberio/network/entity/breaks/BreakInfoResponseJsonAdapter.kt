/*
 * Converts BreakInfoResponse to and from JSON through Moshi, handing each field to an adapter
 * fetched from the Moshi instance at construction. fromJson collects matched keys into local
 * variables, skips keys it does not know, and builds the object only after the closing brace. A
 * missing or null ride_uuid therefore fails, while break may be absent or null. toJson always
 * writes both keys in a fixed order.
 */
package de.braberio.network.entity.breaks

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BreakInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BreakInfoResponse>() {
    /**
     * The index of each name here is the branch number in fromJson's when: 0 is ride_uuid and 1 is
     * break.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ride_uuid", "break")
    private val rideUuidAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java,
            emptySet(), "rideUuid")
    private val breakInfoAdapter: JsonAdapter<RemoteBreakInfo?> = moshi.adapter(RemoteBreakInfo::class.java,
            emptySet(), "breakInfo")

    override fun fromJson(reader: JsonReader): BreakInfoResponse {
        var rideUuid: String? = null
        var breakInfo: RemoteBreakInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, while an absent key is caught later by
                // missingProperty. If a key repeats, the last value wins.
                0 -> rideUuid = rideUuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rideUuid",
                        "ride_uuid", reader)
                // Both a JSON null and an absent key leave breakInfo null.
                1 -> breakInfo = breakInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BreakInfoResponse(
                rideUuid = rideUuid ?: throw Util.missingProperty("rideUuid", "ride_uuid", reader),
                breakInfo = breakInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: BreakInfoResponse?) {
        if (value == null) {
            // This adapter rejects a null response object, so callers must wrap it with nullSafe()
            // to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ride_uuid")
        rideUuidAdapter.toJson(writer, value.rideUuid)
        writer.name("break")
        // A null breakInfo is passed on to the nested adapter, which decides what gets written for
        // it.
        breakInfoAdapter.toJson(writer, value.breakInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BreakInfoResponse)"
}
