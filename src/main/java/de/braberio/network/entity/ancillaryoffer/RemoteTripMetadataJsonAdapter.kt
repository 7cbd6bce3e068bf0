/*
 * Reads and writes a RemoteTripMetadata as a JSON object with the keys trip_uid, trip_legs and
 * configs. Each list field goes through a list adapter that Moshi builds from a parameterized List
 * type, so every element is handled by whichever adapter Moshi holds for that element type.
 * fromJson accepts the keys in any order and builds the object only after the closing brace.
 * toJson emits the keys in a fixed order.
 */
package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RemoteTripMetadataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteTripMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("trip_uid", "trip_legs", "configs")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tripUid")

    /**
     * The parameterized type keeps the element type RemoteTripLeg, which a plain List class
     * literal would not carry.
     */
    private val listOfRemoteTripLegAdapter: JsonAdapter<List<RemoteTripLeg>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RemoteTripLeg::class.java), emptySet(), "tripLegs")

    private val listOfRemoteConfigAdapter: JsonAdapter<List<RemoteConfig>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RemoteConfig::class.java), emptySet(), "configs")

    override fun fromJson(reader: JsonReader): RemoteTripMetadata {
        var localTripUid: String? = null
        var localTripLegs: List<RemoteTripLeg>? = null
        var localConfigs: List<RemoteConfig>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The indices follow the order of options: 0 is trip_uid, 1 is trip_legs and 2 is
            // configs. A repeated key overwrites the earlier value, and unknown keys are skipped.
            when (reader.selectName(options)) {
                0 -> localTripUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripUid", "trip_uid", reader)
                // An empty array reads as an empty list and is accepted; only null or an absent
                // key fails.
                1 -> localTripLegs = listOfRemoteTripLegAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripLegs", "trip_legs", reader)
                2 -> localConfigs = listOfRemoteConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configs", "configs", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order. For example, {"trip_uid":"a"} fails on
        // tripLegs before configs is checked.
        return RemoteTripMetadata(
            tripUid = localTripUid ?: throw Util.missingProperty("tripUid", "trip_uid", reader),
            tripLegs = localTripLegs ?: throw Util.missingProperty("tripLegs", "trip_legs", reader),
            configs = localConfigs ?: throw Util.missingProperty("configs", "configs", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteTripMetadata?) {
        if (value_ == null) {
            // Null values must be handled by nullSafe() before they reach this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trip_uid")
        stringAdapter.toJson(writer, value_.tripUid)
        writer.name("trip_legs")
        listOfRemoteTripLegAdapter.toJson(writer, value_.tripLegs)
        writer.name("configs")
        listOfRemoteConfigAdapter.toJson(writer, value_.configs)
        writer.endObject()
    }

    /**
     * The capacity of 40 is the exact length of the result: 21 for the prefix, 18 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RemoteTripMetadata").append(')')
    }
}
