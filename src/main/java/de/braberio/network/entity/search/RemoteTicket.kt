/*
 * Models one ticket of a search response as Moshi reads it, each property taking the JSON key in
 * its @Json annotation, so a Kotlin name can differ from its key, as priceTotalSumWithPlatformFee
 * reads total_with_platform_fee. Prices are BigDecimal, so decimal amounts keep their exact
 * digits. Only infoMessage, infoTitle, infoTitleHint, remainingCapacity and brands may be absent
 * or null; with a generated adapter any other missing or null key fails the whole ticket.
 */
package de.braberio.network.entity.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.braberio.network.entity.RemoteDateTime
import de.braberio.network.entity.RemoteDuration
import de.braberio.network.entity.trip.RemoteOperator
import java.math.BigDecimal

/**
 * One bookable trip in a search result.
 */
@JsonClass(generateAdapter = true)
data class RemoteTicket(
    @Json(name = "uid") val uid: String,
    @Json(name = "departure") val departure: RemoteDateTime,
    @Json(name = "arrival") val arrival: RemoteDateTime,
    @Json(name = "duration") val duration: RemoteDuration,
    @Json(name = "price_total_sum") val priceTotalSum: BigDecimal,
    @Json(name = "total_with_platform_fee") val priceTotalSumWithPlatformFee: BigDecimal,
    @Json(name = "price_average") val priceAverage: BigDecimal,
    @Json(name = "average_with_platform_fee") val priceAverageWithPlatformFee: BigDecimal,
    @Json(name = "transfer_type") val transferType: String,
    @Json(name = "interconnection_transfers") val interconnectionTransfers: List<RemoteInterconnectionTransfer>,
    @Json(name = "info_message") val infoMessage: String?,
    @Json(name = "info_title") val infoTitle: String?,
    @Json(name = "info_title_hint") val infoTitleHint: String?,
    @Json(name = "sale_restriction") val salesRestriction: Boolean,
    @Json(name = "transfer_type_key") val transferTypeKey: String,
    @Json(name = "type") val type: String,
    @Json(name = "remaining_capacity") val remainingCapacity: RemainingCapacity?,
    @Json(name = "operated_by") val operatedBy: List<RemoteOperator>,
    @Json(name = "is_marketplace") val isMarketplace: List<Boolean>,
    @Json(name = "amenities") val amenities: List<List<RemoteAmenity>>,
    @Json(name = "warning_messages") val segmentWarnings: List<List<String>>,
    @Json(name = "brands") val brands: List<String>?,
    @Json(name = "status") val status: Status,
) {
    // Moshi reads each constant from a JSON string equal to its name, such as "LOW"; any other
    // string fails the read.
    enum class RemainingCapacity { LOW, MEDIUM, HIGH }

    // Read the same way, so only "AVAILABLE", "PARTIALLY" or "FULL" are accepted.
    enum class Status { AVAILABLE, PARTIALLY, FULL }
}
