/*
 * Reads and writes RemoteConfig, which is a type plus an integer free amount, as a JSON object
 * with the keys "type" and "free_amount". The type value is passed to the adapter the Moshi
 * instance supplies for RemoteConfig.RemoteConfigType, and the amount goes through the primitive
 * int adapter. Both keys are required: fromJson throws unexpectedNull on an explicit null and
 * missingProperty when a key never appears, and it builds the value only after both checks. toJson
 * writes type before free_amount.
 */
package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteConfigJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RemoteConfig>(
) {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "type",
            "free_amount"
    )

    /**
     * The last argument is the property name used in error messages.
     */
    private val typeAdapter: JsonAdapter<RemoteConfig.RemoteConfigType> =
            moshi.adapter<RemoteConfig.RemoteConfigType>(RemoteConfig.RemoteConfigType::class.java,
                                                         setOf(),
                                                         "type")

    /**
     * For Int, javaPrimitiveType is the primitive int class, so the !! here has a value to unwrap.
     */
    private val freeAmountAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.javaPrimitiveType!!, setOf(), "freeAmount")

    public override fun fromJson(reader: JsonReader): RemoteConfig {
        var type: RemoteConfig.RemoteConfigType? = null
        var freeAmount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Key order does not matter, so {"free_amount": 2, "type": ...} is read the same as
            // the reverse order.
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                )
                // The error names the Kotlin property freeAmount and the JSON key free_amount, so
                // either spelling can be traced.
                1 -> freeAmount = freeAmountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "freeAmount",
                        "free_amount",
                        reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "free_amount" is missing, this throws missingProperty naming freeAmount and
        // free_amount; type is checked first.
        return RemoteConfig(
                type = type ?: throw Util.missingProperty("type",
                                                          "type",
                                                          reader),
                freeAmount = freeAmount ?: throw Util.missingProperty("freeAmount",
                                                                      "free_amount",
                                                                      reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RemoteConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("free_amount")
        freeAmountAdapter.toJson(writer, value_.freeAmount)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(RemoteConfig)"
}
