/*
 * Converts ticket JSON objects to RemoteTicket values and back with Moshi, using delegate adapters
 * that are built once from the supplied Moshi instance and shared by every field of the same type.
 * Reading walks the object's keys and matches each one against the options table by position. It
 * decodes the value with the delegate for that slot and keeps it in a local, and it skips unknown
 * keys. Once the object closes, required values that never appeared are reported in a fixed order,
 * and only then is the constructor called. Writing emits all 23 keys in table order, optional ones
 * included.
 */
package de.braberio.network.entity.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import de.braberio.network.entity.RemoteDateTime
import de.braberio.network.entity.RemoteDuration
import de.braberio.network.entity.trip.RemoteOperator

import java.math.BigDecimal

/**
 * Resolving the delegate adapters happens once, in the property initialisers, and fromJson and
 * toJson reuse them on every call.
 */
class RemoteTicketJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteTicket>() {
    /**
     * Each key's position here is the number selectName returns in fromJson, so the when branches
     * 0 to 22 depend on this exact order. For example, "sale_restriction" sits at index 13 and is
     * read by branch 13. Inserting a key in the middle would shift every later branch.
     */
    val options: JsonReader.Options = JsonReader.Options.of("uid", "departure", "arrival", "duration", "price_total_sum",
            "total_with_platform_fee", "price_average", "average_with_platform_fee", "transfer_type",
            "interconnection_transfers", "info_message", "info_title", "info_title_hint", "sale_restriction",
            "transfer_type_key", "type", "remaining_capacity", "operated_by", "is_marketplace", "amenities",
            "warning_messages", "brands", "status")
    /**
     * Shared by every required String field. uid, transfer_type, transfer_type_key and type are
     * all read and written through this one instance.
     */
    val uidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uid")
    /**
     * Also serves arrival, which has the same RemoteDateTime type.
     */
    val departureAdapter: JsonAdapter<RemoteDateTime> = moshi.adapter(RemoteDateTime::class.java, emptySet(), "departure")
    val durationAdapter: JsonAdapter<RemoteDuration> = moshi.adapter(RemoteDuration::class.java, emptySet(), "duration")
    /**
     * One instance serves all four price fields, although the lookup names only priceTotalSum.
     */
    val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "priceTotalSum")
    val interconnectionTransfersAdapter: JsonAdapter<List<RemoteInterconnectionTransfer>> = moshi.adapter(Types.newParameterizedType(List::class.java, RemoteInterconnectionTransfer::class.java), emptySet(), "interconnectionTransfers")
    /**
     * Used for info_message, info_title and info_title_hint, whose branches store the result
     * without a null check.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "infoMessage")
    /**
     * Resolved for the primitive boolean type, matching the non-null salesRestriction flag.
     */
    val salesRestrictionAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "salesRestriction")
    val remainingCapacityAdapter: JsonAdapter<RemoteTicket.RemainingCapacity> = moshi.adapter(RemoteTicket.RemainingCapacity::class.java, emptySet(), "remainingCapacity")
    val operatedByAdapter: JsonAdapter<List<RemoteOperator>> = moshi.adapter(Types.newParameterizedType(List::class.java, RemoteOperator::class.java), emptySet(), "operatedBy")
    /**
     * List elements are always objects, so the boxed Boolean type is used rather than the
     * primitive one.
     */
    val isMarketplaceAdapter: JsonAdapter<List<Boolean>> = moshi.adapter(Types.newParameterizedType(List::class.java, Boolean::class.javaObjectType), emptySet(), "isMarketplace")
    /**
     * A list of lists, with one inner list of RemoteAmenity per entry of the outer list.
     */
    val amenitiesAdapter: JsonAdapter<List<List<RemoteAmenity>>> = moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, RemoteAmenity::class.java)), emptySet(), "amenities")
    /**
     * Reads the JSON key warning_messages into the segmentWarnings property.
     */
    val segmentWarningsAdapter: JsonAdapter<List<List<String>>> = moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "segmentWarnings")
    val brandsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "brands")
    val statusAdapter: JsonAdapter<RemoteTicket.Status> = moshi.adapter(RemoteTicket.Status::class.java, emptySet(), "status")

    /**
     * Every value waits in a nullable local until the closing brace, because keys may come in any
     * order and only then can an absent key be told apart from a present one. A key that appears
     * twice overwrites its earlier value. A required key that is missing, or present with null,
     * ends in an exception rather than a partial ticket.
     */
    override fun fromJson(reader: JsonReader): RemoteTicket {
        reader.beginObject()
        var salesRestriction: Boolean? = null
        var uid: String? = null
        var departure: RemoteDateTime? = null
        var arrival: RemoteDateTime? = null
        var duration: RemoteDuration? = null
        var priceTotalSum: BigDecimal? = null
        var priceTotalSumWithPlatformFee: BigDecimal? = null
        var priceAverage: BigDecimal? = null
        var priceAverageWithPlatformFee: BigDecimal? = null
        var transferType: String? = null
        var interconnectionTransfers: List<RemoteInterconnectionTransfer>? = null
        var infoMessage: String? = null
        var infoTitle: String? = null
        var infoTitleHint: String? = null
        var transferTypeKey: String? = null
        var type: String? = null
        var remainingCapacity: RemoteTicket.RemainingCapacity? = null
        var operatedBy: List<RemoteOperator>? = null
        var isMarketplace: List<Boolean>? = null
        var amenities: List<List<RemoteAmenity>>? = null
        var segmentWarnings: List<List<String>>? = null
        var brands: List<String>? = null
        var status: RemoteTicket.Status? = null
        while (reader.hasNext()) {
            // These locals shadow the adapter properties with the same instances, so the branches
            // below read them by the same names.
            val departureAdapter = departureAdapter
            val infoMessageAdapter = nullableStringAdapter
            val bigDecimalAdapter = bigDecimalAdapter
            val uidAdapter = uidAdapter
            // Returns the options index of the current key, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is left unread, so it must be skipped before its value can
                    // be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A required field: a null result stops parsing at once, and the exception
                    // names the property, the JSON key and the reader's path.
                    uid = uidAdapter.fromJson(reader)
                    if (uid == null) {
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                }
                1 -> {
                    departure = departureAdapter.fromJson(reader)
                    if (departure == null) {
                        throw Util.unexpectedNull("departure", "departure", reader)
                    }
                }
                2 -> {
                    // The departure adapter is reused because both timestamps are RemoteDateTime.
                    arrival = departureAdapter.fromJson(reader)
                    if (arrival == null) {
                        throw Util.unexpectedNull("arrival", "arrival", reader)
                    }
                }
                3 -> {
                    duration = durationAdapter.fromJson(reader)
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader)
                    }
                }
                4 -> {
                    priceTotalSum = bigDecimalAdapter.fromJson(reader)
                    if (priceTotalSum == null) {
                        throw Util.unexpectedNull("priceTotalSum", "price_total_sum", reader)
                    }
                }
                5 -> {
                    priceTotalSumWithPlatformFee = bigDecimalAdapter.fromJson(reader)
                    if (priceTotalSumWithPlatformFee == null) {
                        throw Util.unexpectedNull("priceTotalSumWithPlatformFee",
                                "total_with_platform_fee", reader)
                    }
                }
                6 -> {
                    priceAverage = bigDecimalAdapter.fromJson(reader)
                    if (priceAverage == null) {
                        throw Util.unexpectedNull("priceAverage", "price_average", reader)
                    }
                }
                7 -> {
                    priceAverageWithPlatformFee = bigDecimalAdapter.fromJson(reader)
                    if (priceAverageWithPlatformFee == null) {
                        throw Util.unexpectedNull("priceAverageWithPlatformFee",
                                "average_with_platform_fee", reader)
                    }
                }
                8 -> {
                    // transfer_type is read with the shared String adapter. The same holds for
                    // transfer_type_key in branch 14 and type in branch 15.
                    transferType = uidAdapter.fromJson(reader)
                    if (transferType == null) {
                        throw Util.unexpectedNull("transferType",
                                "transfer_type", reader)
                    }
                }
                9 -> {
                    interconnectionTransfers = interconnectionTransfersAdapter.fromJson(reader)
                    if (interconnectionTransfers == null) {
                        throw Util.unexpectedNull("interconnectionTransfers",
                                "interconnection_transfers", reader)
                    }
                }
                // Optional fields have no null check, so an explicit null and an absent key both
                // leave the value null.
                10 -> infoMessage = infoMessageAdapter.fromJson(reader)
                11 -> infoTitle = infoMessageAdapter.fromJson(reader)
                12 -> infoTitleHint = infoMessageAdapter.fromJson(reader)
                13 -> {
                    salesRestriction = salesRestrictionAdapter.fromJson(reader)
                    if (salesRestriction == null) {
                        throw Util.unexpectedNull("salesRestriction",
                                "sale_restriction", reader)
                    }
                }
                14 -> {
                    transferTypeKey = uidAdapter.fromJson(reader)
                    if (transferTypeKey == null) {
                        throw Util.unexpectedNull("transferTypeKey",
                                "transfer_type_key", reader)
                    }
                }
                15 -> {
                    type = uidAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type",
                                reader)
                    }
                }
                // remaining_capacity is optional and may stay null.
                16 -> remainingCapacity = remainingCapacityAdapter.fromJson(reader)
                17 -> {
                    operatedBy = operatedByAdapter.fromJson(reader)
                    if (operatedBy == null) {
                        throw Util.unexpectedNull("operatedBy",
                                "operated_by", reader)
                    }
                }
                18 -> {
                    isMarketplace = isMarketplaceAdapter.fromJson(reader)
                    if (isMarketplace == null) {
                        throw Util.unexpectedNull("isMarketplace",
                                "is_marketplace", reader)
                    }
                }
                19 -> {
                    amenities = amenitiesAdapter.fromJson(reader)
                    if (amenities == null) {
                        throw Util.unexpectedNull("amenities",
                                "amenities", reader)
                    }
                }
                20 -> {
                    segmentWarnings = segmentWarningsAdapter.fromJson(reader)
                    if (segmentWarnings == null) {
                        throw Util.unexpectedNull("segmentWarnings",
                                "warning_messages", reader)
                    }
                }
                // brands is optional and may stay null.
                21 -> brands = brandsAdapter.fromJson(reader)
                22 -> {
                    status = statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status",
                                reader)
                    }
                }
            }
        }
        // The reader must be at the object's closing brace here, and the missing-value checks run
        // only after it has been consumed.
        reader.endObject()
        // The checks run in key order, so when several keys are missing only the first is
        // reported; with both uid and departure absent, only uid is named. info_message,
        // info_title, info_title_hint, remaining_capacity and brands are not checked and reach the
        // constructor as null when absent.
        if (uid == null) {
            throw Util.missingProperty("uid", "uid", reader)
        } else if (departure == null) {
            throw Util.missingProperty("departure", "departure",
                    reader)
        } else if (arrival == null) {
            throw Util.missingProperty("arrival", "arrival", reader)
        } else if (duration == null) {
            throw Util.missingProperty("duration", "duration",
                    reader)
        } else if (priceTotalSum == null) {
            throw Util.missingProperty("priceTotalSum",
                    "price_total_sum", reader)
        } else if (priceTotalSumWithPlatformFee == null) {
            throw Util.missingProperty("priceTotalSumWithPlatformFee",
                    "total_with_platform_fee", reader)
        } else if (priceAverage == null) {
            throw Util.missingProperty("priceAverage",
                    "price_average", reader)
        } else if (priceAverageWithPlatformFee == null) {
            throw Util.missingProperty("priceAverageWithPlatformFee",
                    "average_with_platform_fee", reader)
        } else if (transferType == null) {
            throw Util.missingProperty("transferType",
                    "transfer_type", reader)
        } else if (interconnectionTransfers == null) {
            throw Util.missingProperty("interconnectionTransfers",
                    "interconnection_transfers", reader)
        } else if (salesRestriction == null) {
            throw Util.missingProperty("salesRestriction",
                    "sale_restriction", reader)
        } else if (transferTypeKey == null) {
            throw Util.missingProperty("transferTypeKey",
                    "transfer_type_key", reader)
        } else if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        } else if (operatedBy == null) {
            throw Util.missingProperty("operatedBy",
                    "operated_by", reader)
        } else if (isMarketplace == null) {
            throw Util.missingProperty("isMarketplace",
                    "is_marketplace", reader)
        } else if (amenities == null) {
            throw Util.missingProperty("amenities",
                    "amenities", reader)
        } else if (segmentWarnings == null) {
            throw Util.missingProperty("segmentWarnings",
                    "warning_messages", reader)
        } else if (status != null) {
            // Every required local is smart-cast to non-null here by the chain of checks above.
            return RemoteTicket(uid, departure, arrival, duration, priceTotalSum,
                    priceTotalSumWithPlatformFee, priceAverage,
                    priceAverageWithPlatformFee, transferType, interconnectionTransfers,
                    infoMessage, infoTitle, infoTitleHint, salesRestriction,
                    transferTypeKey, type, remainingCapacity, operatedBy,
                    isMarketplace, amenities, segmentWarnings, brands,
                    status)
        } else {
            throw Util.missingProperty("status", "status", reader)
        }
    }

    /**
     * A null ticket is refused instead of being written as JSON null, so callers that need nulls
     * must wrap the adapter with nullSafe(). Keys go out in the same order as the options table.
     */
    override fun toJson(writer: JsonWriter, value_: RemoteTicket?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("uid")
            uidAdapter.toJson(writer, value_.uid)
            writer.name("departure")
            departureAdapter.toJson(writer, value_.departure)
            writer.name("arrival")
            departureAdapter.toJson(writer, value_.arrival)
            writer.name("duration")
            durationAdapter.toJson(writer, value_.duration)
            writer.name("price_total_sum")
            bigDecimalAdapter.toJson(writer, value_.priceTotalSum)
            writer.name("total_with_platform_fee")
            bigDecimalAdapter.toJson(writer,
                    value_.priceTotalSumWithPlatformFee)
            writer.name("price_average")
            bigDecimalAdapter.toJson(writer, value_.priceAverage)
            writer.name("average_with_platform_fee")
            bigDecimalAdapter.toJson(writer,
                    value_.priceAverageWithPlatformFee)
            writer.name("transfer_type")
            uidAdapter.toJson(writer, value_.transferType)
            writer.name("interconnection_transfers")
            interconnectionTransfersAdapter.toJson(writer,
                    value_.interconnectionTransfers)
            // Optional values are still named. A null is written as JSON null, which the writer
            // drops together with its name when serializeNulls is off.
            writer.name("info_message")
            nullableStringAdapter.toJson(writer, value_.infoMessage)
            writer.name("info_title")
            nullableStringAdapter.toJson(writer, value_.infoTitle)
            writer.name("info_title_hint")
            nullableStringAdapter.toJson(writer,
                    value_.infoTitleHint)
            writer.name("sale_restriction")
            // The flag is always written as a JSON boolean, because the property is non-null.
            salesRestrictionAdapter.toJson(writer, value_.salesRestriction)
            writer.name("transfer_type_key")
            uidAdapter.toJson(writer, value_.transferTypeKey)
            writer.name("type")
            uidAdapter.toJson(writer, value_.type)
            writer.name("remaining_capacity")
            // remainingCapacity may be null, and it then follows the same null handling as the
            // info fields.
            remainingCapacityAdapter.toJson(writer, value_.remainingCapacity)
            writer.name("operated_by")
            operatedByAdapter.toJson(writer, value_.operatedBy)
            writer.name("is_marketplace")
            isMarketplaceAdapter.toJson(writer, value_.isMarketplace)
            writer.name("amenities")
            amenitiesAdapter.toJson(writer, value_.amenities)
            writer.name("warning_messages")
            segmentWarningsAdapter.toJson(writer, value_.segmentWarnings)
            writer.name("brands")
            brandsAdapter.toJson(writer, value_.brands)
            writer.name("status")
            statusAdapter.toJson(writer, value_.status)
            writer.endObject()
        }
    }

    /**
     * Returns a fixed label naming RemoteTicket. Calling toString on a string literal returns it
     * unchanged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RemoteTicket)".toString()
}
