/*
 * Converts the nested AssignedTo object, with gender, product and status, to and from JSON with
 * Moshi. All three fields are strings, so one String delegate handles every read and write.
 * fromJson gathers the values into nullable locals in any key order, skipping unknown keys, and
 * builds the object only after endObject; toJson writes gender, product and status in that order.
 */
package de.braberio.network.entity.vehiclelayout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteAvailability_RemoteAvailabilityOccupiedByRequester_AssignedToJsonAdapter(moshi: Moshi) :
    JsonAdapter<`RemoteAvailability$RemoteAvailabilityOccupiedByRequester`.AssignedTo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("gender", "product", "status")

    /**
     * Requested under the gender name but reused for product and status too.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "gender")

    override fun fromJson(reader: JsonReader): `RemoteAvailability$RemoteAvailabilityOccupiedByRequester`.AssignedTo {
        reader.beginObject()
        var gender: String? = null
        var product: String? = null
        var status: String? = null
        while (reader.hasNext()) {
            // Index 0 is gender, 1 is product and 2 is status, following the order in options; -1
            // means an unknown key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender", reader)
                1 -> product = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product", "product", reader)
                // A JSON null for any of the three fails at once with unexpectedNull.
                2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()
        // Absent keys raise missingProperty; for {"gender":"g","product":"p"} the check fails on
        // status.
        return `RemoteAvailability$RemoteAvailabilityOccupiedByRequester`.AssignedTo(gender ?: throw Util.missingProperty("gender",
                "gender", reader), product ?: throw Util.missingProperty("product",
                "product", reader), status ?: throw Util.missingProperty("status", "status", reader))
    }

    /**
     * A null value throws here instead of emitting JSON null.
     */
    override fun toJson(writer: JsonWriter, value: `RemoteAvailability$RemoteAvailabilityOccupiedByRequester`.AssignedTo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.name("product")
        stringAdapter.toJson(writer, value.product)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 89) {
        append("GeneratedJsonAdapter(").append("RemoteAvailability.RemoteAvailabilityOccupiedByRequester.AssignedTo")
                .append(')')
    }
}
