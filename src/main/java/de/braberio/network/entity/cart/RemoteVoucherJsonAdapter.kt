/*
 * Converts RemoteVoucher to and from a JSON object for Moshi, with one BigDecimal adapter for
 * discount and one String adapter shared by code and description. fromJson fills local variables
 * key by key in any order and skips keys it does not know. It builds the voucher only after the
 * object ends, so a missing key is reported once the whole object has been read. toJson always
 * writes all three keys.
 */
package de.braberio.network.entity.cart

import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteVoucherJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteVoucher>() {
    /**
     * The position of each name is the index that selectName returns and that the when branches
     * use.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("discount",
        "code", "description")

    /**
     * Moshi has no built-in BigDecimal adapter, so one must be registered on the Moshi instance,
     * or this lookup throws when the adapter is constructed.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "discount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "code")

    override fun toString(): String {
        return "GeneratedJsonAdapter(RemoteVoucher)"
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): RemoteVoucher {
        var discount: BigDecimal? = null
        var code: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    discount = bigDecimalAdapter.fromJson(reader)
                    // An explicit null for discount fails here with the JSON path of the offending
                    // value.
                    if (discount == null) {
                        throw Util.unexpectedNull("discount", "discount", reader)
                    }
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, even a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemoteVoucher(
            discount = discount ?: throw Util.missingProperty("discount", "discount", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteVoucher?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discount")
        bigDecimalAdapter.toJson(writer, value.discount)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
