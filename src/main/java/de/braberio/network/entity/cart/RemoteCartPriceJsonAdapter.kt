/*
 * Converts RemoteCartPrice to and from a JSON object for Moshi. fromJson matches each key against
 * a fixed options table and decodes its value with one of three delegate adapters, which are
 * fetched from the Moshi instance at construction. Only after the object closes does it check that
 * all eight properties were seen. toJson always writes all eight keys in a fixed order.
 */
package de.braberio.network.entity.cart

import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteCartPriceJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteCartPrice>() {
    /**
     * The order of names here sets the indexes that selectName returns, so the when branches in
     * fromJson must keep the same numbering; for example, "donation_uid" is index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total",
        "base_total", "donation", "with_donation", "donation_uid", "with_service_fee",
        "service_fee", "total_tax")

    /**
     * Serves all five BigDecimal properties. Moshi has no built-in BigDecimal adapter, so the
     * Moshi passed in must have one registered, or construction fails.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "total")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "withDonation")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "donationUid")

    override fun toString(): String {
        return "GeneratedJsonAdapter(RemoteCartPrice)"
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): RemoteCartPrice {
        // Each property starts null, so after the loop a null means the key never appeared.
        var total: BigDecimal? = null
        var baseTotal: BigDecimal? = null
        var donation: BigDecimal? = null
        var withDonation: Boolean? = null
        var donationUid: String? = null
        var hasServiceFee: Boolean? = null
        var serviceFee: BigDecimal? = null
        var totalTax: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name outside options yields -1. A repeated key simply overwrites the earlier
            // value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    total = bigDecimalAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once with the JSON path, rather than
                    // being mistaken later for a missing key.
                    if (total == null) {
                        throw Util.unexpectedNull("total", "total", reader)
                    }
                }
                1 -> baseTotal = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("baseTotal", "base_total", reader)
                2 -> donation = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("donation", "donation", reader)
                3 -> withDonation = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("withDonation", "with_donation", reader)
                4 -> donationUid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("donationUid", "donation_uid", reader)
                5 -> hasServiceFee = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasServiceFee", "with_service_fee", reader)
                6 -> serviceFee = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("serviceFee", "service_fee", reader)
                7 -> totalTax = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalTax", "total_tax", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value. The skipped value may be any JSON type, including a nested
                    // object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys fail here in argument order; with total and donation both missing, the error
        // names total.
        return RemoteCartPrice(
            total = total ?: throw Util.missingProperty("total", "total", reader),
            baseTotal = baseTotal ?: throw Util.missingProperty("baseTotal", "base_total", reader),
            donation = donation ?: throw Util.missingProperty("donation", "donation", reader),
            withDonation = withDonation ?: throw Util.missingProperty("withDonation", "with_donation", reader),
            donationUid = donationUid ?: throw Util.missingProperty("donationUid", "donation_uid", reader),
            hasServiceFee = hasServiceFee ?: throw Util.missingProperty("hasServiceFee", "with_service_fee", reader),
            serviceFee = serviceFee ?: throw Util.missingProperty("serviceFee", "service_fee", reader),
            totalTax = totalTax ?: throw Util.missingProperty("totalTax", "total_tax", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteCartPrice?) {
        // A null cart price cannot be written as JSON null here; callers that need this must use
        // the nullSafe wrapper of this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        bigDecimalAdapter.toJson(writer, value.total)
        writer.name("base_total")
        bigDecimalAdapter.toJson(writer, value.baseTotal)
        writer.name("donation")
        bigDecimalAdapter.toJson(writer, value.donation)
        writer.name("with_donation")
        booleanAdapter.toJson(writer, value.withDonation)
        writer.name("donation_uid")
        stringAdapter.toJson(writer, value.donationUid)
        writer.name("with_service_fee")
        booleanAdapter.toJson(writer, value.hasServiceFee)
        writer.name("service_fee")
        bigDecimalAdapter.toJson(writer, value.serviceFee)
        writer.name("total_tax")
        bigDecimalAdapter.toJson(writer, value.totalTax)
        writer.endObject()
    }
}
