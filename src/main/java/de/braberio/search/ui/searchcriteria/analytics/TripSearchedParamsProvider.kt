/*
 * Turns one trip search into the parameter map that each supported tracker expects. paramsFor
 * branches on the tracker type. Adjust gets a large map of AdjustParam values, Snowplow gets one
 * structured event whose property holds serialized JSON, and the generic event tracker gets a few
 * city and date fields. Adjust and the generic tracker format dates through the tracker itself,
 * while Snowplow uses DateFormatters at midnight.
 */
package de.braberio.search.ui.searchcriteria.analytics

import adjust.AdjustParam
import adjust.AdjustParamType
import adjust.AdjustTracker
import analytics.EventParamsProvider
import analytics.Tracker
import androidx.lifecycle.v_2
import events.StructuredEvent
import formatting.DateFormatters
import org.json.JSONArray
import serialization.JsonSerializer
import snowplow.SnowplowTracker
import time.LocalDateTime
import time.LocalTime
import tracking.EventTracker

class TripSearchedParamsProvider(
    private val params: TripSearchedEvent.SearchEventParams,
    private val event: TripSearchedEvent,
    private val currency: String,
    private val getCountryName: v_2,
    private val serializer: JsonSerializer,
) : EventParamsProvider {

    /**
     * Branches are tested top to bottom and the first match wins. A tracker of any other type
     * throws IllegalStateException, whereas AdjustEventKeyTracker only returns null for such
     * trackers.
     */
    override fun paramsFor(tracker: Tracker): Map<String, Any> = when {
        tracker is AdjustTracker -> with(event) {
            // The formatted departure date is reused for fb_travel_start and fb_checkin_date.
            // "Departure Date" formats the same date again.
            val startDate = tracker.formatDate(params.departureDate)
            // Without a return date the return date parameters are sent as 0
            val returnDate: Any = params.returnDate?.let(tracker::formatDate) ?: 0
            // Every Adjust parameter in this map uses the CallbackAndPartner type.
            val brazePriority = AdjustParamType.CallbackAndPartner
            // The slugs are lowercased and comma-joined by connectionKey. For example, slugs
            // "Berlin" and "Paris" give "berlin,paris".
            val connection = connectionKey(params.cityFromSlug, params.cityToSlug)
            // This is a JSON array string holding that one key, for example ["berlin,paris"].
            val connectionIds = JSONArray().apply {
                put(connectionKey(params.cityFromSlug, params.cityToSlug))
            }.toString()
            // Entries with a zero amount are dropped and the rest are joined with ", ". For
            // example, (adult, 2), (child, 0), (bike, 1) gives "2 adult, 1 bike". An empty list
            // gives "".
            val passengerType = params.productTypes
                .filter { it.amount > 0 }
                .map { "${it.amount} ${it.productType}" }
                .joinToString()
            // This is a JSON-style array text of the route IDs and the destination ID. For
            // example, cityFromId 10 and cityToId 20 give ["10#20","20"].
            val contentId = "[\"${params.cityFromId}#${params.cityToId}\",\"${params.cityToId}\"]"
            // The map is mutable so the return-date keys can be added afterwards.
            mutableMapOf(
                "Catalogue Type Hotel" to AdjustParam("hotel", brazePriority),
                "Catalogue Type Destination" to AdjustParam("destination", brazePriority),
                "Connection" to AdjustParam(connection, brazePriority),
                "Connection Ids" to AdjustParam(connectionIds, brazePriority),
                "Origin" to AdjustParam(params.cityFromSlug, brazePriority),
                "Destination" to AdjustParam(params.cityToSlug, brazePriority),
                "Trip Type" to AdjustParam(params.tripType.key, brazePriority),
                "Departure Date" to AdjustParam(tracker.formatDate(params.departureDate), brazePriority),
                "Passenger Count" to AdjustParam(params.passengerCount, brazePriority),
                "Passenger Type" to AdjustParam(passengerType, brazePriority),
                "fb_content_type" to AdjustParam("[\"hotel\",\"destination\"]", brazePriority),
                "fb_content_id" to AdjustParam(contentId, brazePriority),
                "fb_currency" to AdjustParam(currency, brazePriority),
                "fb_city" to AdjustParam(params.cityToName, brazePriority),
                "fb_country" to AdjustParam(getCountryName.m(params.countryToCode), brazePriority),
                "fb_travel_start" to AdjustParam(startDate, brazePriority),
                "fb_checkin_date" to AdjustParam(startDate, brazePriority),
                "fb_region" to AdjustParam(params.cityToSlug, brazePriority),
                "fb_num_adults" to AdjustParam(params.numOfPax, brazePriority),
            ).apply {
                // All three return keys share one value: either a formatted date or the Int 0.
                // Because of this, the map's values mix strings and numbers.
                put("Return Date", AdjustParam(returnDate, brazePriority))
                put("fb_travel_end", AdjustParam(returnDate, brazePriority))
                put("fb_checkout_date", AdjustParam(returnDate, brazePriority))
            }
        }
        // Returns a one-entry map. Its value is the StructuredEvent object itself rather than
        // separate fields.
        tracker is SnowplowTracker -> with(tracker) {
            val snowPlowEvent = StructuredEvent("Search Interactions", "submit").apply {
                label = "Search Button"
                // The event property is the JSON text of SnowPlowSearchParams produced by the
                // injected serializer.
                property = serializer.toJson(
                    TripSearchedEvent.SnowPlowSearchParams::class.java,
                    with(event) {
                        // The adult, children and bike counts add up the amounts of entries whose
                        // legacyType is exactly "adult", "children" or "bikes". Entries with other
                        // legacy types are not counted. The route joins the slugs with "#" without
                        // lowercasing them, unlike connectionKey.
                        TripSearchedEvent.SnowPlowSearchParams(
                            params.cityFromUid,
                            params.cityToUid,
                            DateFormatters.dateTimeFormatter.format(LocalDateTime.of(params.departureDate, LocalTime.MIDNIGHT)),
                            "${params.cityFromSlug}#${params.cityToSlug}",
                            params.productTypes.filter { it.legacyType == "adult" }.sumOf { it.amount },
                            params.productTypes.filter { it.legacyType == "children" }.sumOf { it.amount },
                            params.productTypes.filter { it.legacyType == "bikes" }.sumOf { it.amount },
                            params.returnDate != null,
                            params.returnDate?.let { LocalDateTime.of(it, LocalTime.MIDNIGHT) }
                                ?.let { DateFormatters.dateTimeFormatter.format(it) },
                        )
                    }
                )
            }
            mutableMapOf(
                "snowplow_event" to snowPlowEvent
            )
        }
        // The generic tracker gets only the dates and slugs. The return date is formatted by the
        // same tracker.
        tracker is EventTracker -> with(tracker) {
            mutableMapOf(
                "start_date" to formatDate(params.departureDate),
                "origin" to params.cityFromSlug,
                "destination" to params.cityToSlug,
            ).apply {
                // The key is added only when a return date exists. It is omitted rather than being
                // sent as 0.
                params.returnDate?.also { put("return_date", formatDate(it)) }
            }
        }
        else -> throw IllegalStateException("Trip searched event is not supported for $tracker")
    }
}
