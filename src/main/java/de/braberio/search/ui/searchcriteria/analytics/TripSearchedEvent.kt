/*
 * Describes a trip-search analytics event built from the search parameters. Its event name comes
 * from AdjustEventKeyTracker, and its per-tracker parameters come from a
 * TripSearchedParamsProvider. That provider is given this event, so the parameter mapping can use
 * connectionKey. The nested enums and data classes hold the inputs and the Snowplow JSON payload.
 */
package de.braberio.search.ui.searchcriteria.analytics

import adjust.AdjustEventKeyProvider
import analytics.AnalyticsEvent
import analytics.EventKeyProvider
import analytics.EventParamsProvider
import androidx.lifecycle.v_2
import de.braberio.search.ui.producttypes.entity.ParcelableSelectedProductType
import java.util.Locale
import json.JsonModel
import json.JsonName
import serialization.JsonSerializer
import time.LocalDate

class TripSearchedEvent(
    serializer: JsonSerializer,
    searchParams: SearchEventParams,
    currency: String,
    adjustEventKeyProvider: AdjustEventKeyProvider,
    getCountryName: v_2,
) : AnalyticsEvent {

    private val paramsProvider: EventParamsProvider =
        TripSearchedParamsProvider(searchParams, this, currency, getCountryName, serializer)
    override val key: EventKeyProvider = AdjustEventKeyTracker(adjustEventKeyProvider)

    override fun params(): EventParamsProvider = paramsProvider

    companion object {
        /**
         * Lowercases both parts with Locale.ROOT so the key does not depend on the device
         * language. For example, "Berlin" and "Paris" give "berlin,paris".
         */
        fun connectionKey(from: String, to: String): String = "${from.lowercase(Locale.ROOT)},${to.lowercase(Locale.ROOT)}"
    }

    /**
     * This is the single input to every tracker mapping. A null returnDate is sent as 0 to Adjust,
     * as back_ride=false to Snowplow, and is omitted for the generic tracker.
     */
    data class SearchEventParams(
        val cityFromId: Long,
        val cityToId: Long,
        val cityFromUid: String,
        val cityToUid: String,
        val cityFromSlug: String,
        val cityToSlug: String,
        val cityFromName: String,
        val cityToName: String,
        val countryToCode: String,
        val tripType: TripType,
        val passengerCount: Int,
        val productTypes: List<ParcelableSelectedProductType>,
        val source: SearchSource,
        val departureDate: LocalDate,
        val returnDate: LocalDate?,
        val numOfPax: Int,
    )

    /**
     * Each key is the literal value sent as the Adjust "Trip Type" parameter.
     */
    enum class TripType(val key: String) {
        RETURN(key = "roundtrip"),
        ONE_WAY(key = "oneway"),
    }

    enum class SearchSource(val key: String) {
        SEARCH_MASK(key = "Search Mask"),
        EXPLORATION_MAP(key = "Exploration Map"),
        SUGGESTED_TRIP(key = "Suggested Trip"),
    }

    @JsonModel(generateAdapter = true)
    data class SnowPlowSearchParams(
        @JsonName(name = "departure_city_uuid") val departureCityUid: String,
        @JsonName(name = "arrival_city_uuid") val arrivalCityUid: String,
        @JsonName(name = "ride_date") val departureDate: String,
        @JsonName(name = "route") val route: String,
        @JsonName(name = "adult") val adult: Int,
        @JsonName(name = "children") val children: Int,
        @JsonName(name = "bike_slot") val bikeSlot: Int,
        @JsonName(name = "back_ride") val hasReturnDate: Boolean,
        @JsonName(name = "back_ride_date") val returnDate: String?,
    )
}
