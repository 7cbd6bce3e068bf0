/*
 * Reads and writes RemoteGlobalPlatformFees key by key, but only "fee_amount" is required. The two
 * flag keys may be null or absent, and then they stay null. One String adapter from Moshi serves
 * both flag fields, since they share a type. toJson always writes all three keys, in the same
 * order as the options.
 */
package de.braberio.network.entity.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteGlobalPlatformFeesJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteGlobalPlatformFees>() {

    private val feesOptions: JsonReader.Options =
        JsonReader.Options.of("fee_amount", "ab_test_flag", "ab_test_flag_value")

    private val feeAmountAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "feeAmount")
    /**
     * The adapter is typed JsonAdapter<String?>, so its null results can go straight into the
     * nullable flag fields without a check.
     */
    private val abTestFlagAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "abTestFlag")

    override fun fromJson(reader: JsonReader): RemoteGlobalPlatformFees {
        var feeAmount: String? = null
        var abTestFlag: String? = null
        var abTestFlagValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(feesOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Only this branch checks for null, because feeAmount is the one non-nullable
                // property. A null here fails at once, before the loop finishes.
                0 -> {
                    feeAmount = feeAmountAdapter.fromJson(reader)
                    if (feeAmount == null) {
                        throw Util.unexpectedNull("feeAmount", "fee_amount", reader)
                    }
                }

                1 -> {
                    abTestFlag = abTestFlagAdapter.fromJson(reader)
                }

                2 -> {
                    abTestFlagValue = abTestFlagAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Example: for {"ab_test_flag":"x"}, feeAmount is still null after the loop, so this
        // throws a missing-property error. An empty object fails the same way.
        if (feeAmount == null) {
            throw Util.missingProperty("feeAmount", "fee_amount", reader)
        }
        return RemoteGlobalPlatformFees(
            feeAmount = feeAmount,
            abTestFlag = abTestFlag,
            abTestFlagValue = abTestFlagValue
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteGlobalPlatformFees?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fee_amount")
        feeAmountAdapter.toJson(writer, value.feeAmount)
        writer.name("ab_test_flag")
        abTestFlagAdapter.toJson(writer, value.abTestFlag)
        writer.name("ab_test_flag_value")
        abTestFlagAdapter.toJson(writer, value.abTestFlagValue)
        writer.endObject()
    }

    /**
     * 21 + 24 + 1 = 46, the exact length of the built string.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("RemoteGlobalPlatformFees")
        append(')')
    }
}
