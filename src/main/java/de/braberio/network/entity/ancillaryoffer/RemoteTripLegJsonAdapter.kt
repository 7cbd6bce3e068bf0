/*
 * Converts between a RemoteTripLeg and a JSON object with the keys trip_leg_uid, from_city_name,
 * to_city_name and trip_leg_index, using Moshi. fromJson keeps each value in a nullable local
 * while it reads the object, so key order does not matter, and it builds the leg only after
 * endObject. toJson writes the four keys back in a fixed order. Both directions use the same two
 * delegate adapters, which are taken from the Moshi instance once, at construction.
 */
package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RemoteTripLegJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteTripLeg>() {
    /**
     * selectName returns the position of a name in this list, so the when branches in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("trip_leg_uid", "from_city_name", "to_city_name", "trip_leg_index")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tripLegUid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "tripLegIndex")

    override fun fromJson(reader: JsonReader): RemoteTripLeg {
        var localTripLegUid: String? = null
        var localFromCityName: String? = null
        var localToCityName: String? = null
        var localTripLegIndex: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. A key not in options gives -1, and its
            // name and value are skipped, so extra fields are tolerated.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here straight away, with an unexpected-null error
                // rather than a missing-property one.
                0 -> localTripLegUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripLegUid", "trip_leg_uid", reader)
                1 -> localFromCityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromCityName", "from_city_name", reader)
                2 -> localToCityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toCityName", "to_city_name", reader)
                3 -> localTripLegIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripLegIndex", "trip_leg_index", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key raises a missing-property error, checked in argument order. For example,
        // an object holding only trip_leg_uid fails on fromCityName.
        return RemoteTripLeg(
            tripLegUid = localTripLegUid ?: throw Util.missingProperty("tripLegUid", "trip_leg_uid", reader),
            fromCityName = localFromCityName ?: throw Util.missingProperty("fromCityName", "from_city_name", reader),
            toCityName = localToCityName ?: throw Util.missingProperty("toCityName", "to_city_name", reader),
            tripLegIndex = localTripLegIndex ?: throw Util.missingProperty("tripLegIndex", "trip_leg_index", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteTripLeg?) {
        if (value_ == null) {
            // This adapter cannot write a null leg; nullSafe() handles null before this adapter is
            // reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trip_leg_uid")
        stringAdapter.toJson(writer, value_.tripLegUid)
        writer.name("from_city_name")
        stringAdapter.toJson(writer, value_.fromCityName)
        writer.name("to_city_name")
        stringAdapter.toJson(writer, value_.toCityName)
        writer.name("trip_leg_index")
        intAdapter.toJson(writer, value_.tripLegIndex)
        writer.endObject()
    }

    /**
     * The capacity of 35 is the exact length of the result: 21 for the prefix, 13 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RemoteTripLeg").append(')')
    }
}
