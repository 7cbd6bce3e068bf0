/*
 * Holds the parsed reply of a trip search. The fee-display flag and the trips list must be
 * present, while fees, brands, the departure date and nearby cities may be null.
 */
package de.braberio.network.entity.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import de.braberio.network.entity.RemoteDateTime
import de.braberio.serializer.annotation.OptionalMap

/**
 * generateAdapter marks the class for Moshi codegen, which pairs it with
 * SearchTripsResponseJsonAdapter, and the Json names give the wire keys.
 */
@JsonClass(generateAdapter = true)
data class SearchTripsResponse(
        @Json(name = "platform_fee_in_price_required")
        val showPriceWithPlatformFee: Boolean,
        @Json(name = "global_platform_fees")
        val globalPlatformFees: List<RemoteGlobalPlatformFees>?,
        @Json(name = "trips")
        val trips: List<RemoteSearchTrip>,
        @OptionalMap
        @Json(name = "brands")
        val brands: Map<String, RemoteSearchBrand>?,
        @Json(name = "available_departure_date")
        val availableDepartureDate: RemoteDateTime?,
        @Json(name = "available_nearby_cities")
        val availableNearbyCities: List<RemoteNearbyConnection>?
)
