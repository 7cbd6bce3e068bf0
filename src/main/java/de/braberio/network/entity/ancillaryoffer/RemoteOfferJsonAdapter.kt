/*
 * Converts between RemoteOffer and a JSON object, matching its snake_case keys against one Options
 * table and handing each value to a String, Int, BigDecimal-list or RemoteUserParam-list adapter
 * taken once from the given Moshi. fromJson collects values into nullable locals in whatever order
 * the keys arrive, and builds the offer only after the object closes, so absent required keys are
 * reported at that point. toJson writes all eight keys in a fixed order.
 */
package de.braberio.network.entity.ancillaryoffer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

/**
 * Moshi [JsonAdapter] for [RemoteOffer].
 */
internal class RemoteOfferJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteOffer>() {

    /**
     * Positions here are a contract: selectName returns a key's index in this list, and the when
     * branches in fromJson use the same numbers, so inserting or reordering a name means
     * renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "product_type",
        "reference_id",
        "trip_uid",
        "headline",
        "price_list",
        "max_available_count",
        "selected_count",
        "user_params",
    )

    /**
     * One instance serves all four String properties; the label is only the first property that
     * uses it.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "productTypeId",
    )

    private val listOfBigDecimalAdapter = moshi.adapter<List<BigDecimal>>(
        Types.newParameterizedType(
            MutableList::class.java,
            BigDecimal::class.java,
        ),
        emptySet(),
        "prices",
    )

    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType,
        emptySet(),
        "maxAvailableCount",
    )

    private val listOfRemoteUserParamAdapter = moshi.adapter<List<RemoteUserParam>>(
        Types.newParameterizedType(
            MutableList::class.java,
            RemoteUserParam::class.java,
        ),
        emptySet(),
        "userParams",
    )

    override fun fromJson(reader: JsonReader): RemoteOffer {
        // Each local stays null until its key is seen, which is how an absent key is detected
        // after the loop; a repeated key simply overwrites the earlier value.
        var productTypeId: String? = null
        var referenceId: String? = null
        var tripUid: String? = null
        var headline: String? = null
        var prices: List<BigDecimal>? = null
        var maxAvailableCount: Int? = null
        var selectedCount: Int? = null
        var userParams: List<RemoteUserParam>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null value fails here with unexpectedNull, which is
                // a different error from the missingProperty raised later for an absent key.
                0 -> productTypeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productTypeId", "product_type", reader)
                1 -> referenceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referenceId", "reference_id", reader)
                2 -> tripUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripUid", "trip_uid", reader)
                3 -> headline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headline", "headline", reader)
                4 -> prices = listOfBigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prices", "price_list", reader)
                5 -> maxAvailableCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAvailableCount", "max_available_count", reader)
                6 -> selectedCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedCount", "selected_count", reader)
                // Nothing is checked here, so an explicit null and an absent user_params both
                // leave userParams null.
                7 -> userParams = listOfRemoteUserParamAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so skipName must run before
                    // skipValue discards the value, however deeply it is nested.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked only here, in argument order, so when several keys are
        // missing the error names productTypeId first.
        return RemoteOffer(
            productTypeId ?: throw Util.missingProperty("productTypeId", "product_type", reader),
            referenceId ?: throw Util.missingProperty("referenceId", "reference_id", reader),
            tripUid ?: throw Util.missingProperty("tripUid", "trip_uid", reader),
            headline ?: throw Util.missingProperty("headline", "headline", reader),
            prices ?: throw Util.missingProperty("prices", "price_list", reader),
            maxAvailableCount ?: throw Util.missingProperty("maxAvailableCount", "max_available_count", reader),
            selectedCount ?: throw Util.missingProperty("selectedCount", "selected_count", reader),
            userParams,
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteOffer?) {
        if (value == null) {
            // Writing a null offer is rejected; callers who need null output must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_type")
        stringAdapter.toJson(writer, value.productTypeId)
        writer.name("reference_id")
        stringAdapter.toJson(writer, value.referenceId)
        writer.name("trip_uid")
        stringAdapter.toJson(writer, value.tripUid)
        writer.name("headline")
        stringAdapter.toJson(writer, value.headline)
        writer.name("price_list")
        listOfBigDecimalAdapter.toJson(writer, value.prices)
        writer.name("max_available_count")
        intAdapter.toJson(writer, value.maxAvailableCount)
        writer.name("selected_count")
        intAdapter.toJson(writer, value.selectedCount)
        writer.name("user_params")
        // The name is written even when userParams is null; whether the pair survives follows the
        // writer's serializeNulls setting.
        listOfRemoteUserParamAdapter.toJson(writer, value.userParams)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length: 21 characters for "GeneratedJsonAdapter(", 11 for
     * "RemoteOffer" and 1 for ")".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("RemoteOffer")
        append(')')
    }
}
