/*
 * Moshi adapter converting OrderAdjustInfoResponse to and from a JSON object with a single
 * price_base_total field. fromJson walks every name, matches it against the options table, hands
 * matching values to the BigDecimal adapter obtained from the Moshi instance and skips unknown
 * names; once the object closes it requires that the field appeared. toJson writes that one field
 * back through the same BigDecimal adapter and rejects a null value.
 */
package de.braberio.network.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.math.BigDecimal

@Suppress("DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier", "unused")
public class OrderAdjustInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderAdjustInfoResponse>() {
    public val options: JsonReader.Options = JsonReader.Options.of("price_base_total")

    public val priceBaseTotalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "priceBaseTotal")

    @OptIn(ExperimentalStdlibApi::class)
    public override fun fromJson(reader: JsonReader): OrderAdjustInfoResponse {
        reader.beginObject()
        var priceBaseTotal: BigDecimal? = null
        while (reader.hasNext()) {
            // selectName returns the index into options (0 for price_base_total) or -1 for an
            // unknown name; if the key repeats, the last value wins.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once, while an absent key is only caught
                // after the loop.
                0 -> priceBaseTotal = priceBaseTotalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceBaseTotal", "price_base_total", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderAdjustInfoResponse(
                        priceBaseTotal = priceBaseTotal ?: throw Util.missingProperty("priceBaseTotal", "price_base_total", reader)
        )
    }

    @OptIn(ExperimentalStdlibApi::class)
    public override fun toJson(writer: JsonWriter, value_: OrderAdjustInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price_base_total")
        priceBaseTotalAdapter.toJson(writer, value_.priceBaseTotal)
        writer.endObject()
    }

    public override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("OrderAdjustInfoResponse").append(')') }
}
