/*
 * Converts the trip-search reply object to and from SearchTripsResponse, using the same pattern as
 * the ticket adapter. Delegate adapters are built once from Moshi, a key loop stores each
 * recognised value in a local, and a final check enforces the required values. Only
 * platform_fee_in_price_required and trips are required, and the other four may be absent or null.
 * Writing always emits all six keys in table order.
 */
package de.braberio.network.entity.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import de.braberio.network.entity.RemoteDateTime
import de.braberio.serializer.annotation.OptionalMap

class SearchTripsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchTripsResponse>() {
    /**
     * The order of these keys fixes the indices 0 to 5 matched by the when branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("platform_fee_in_price_required", "global_platform_fees", "trips", "brands", "available_departure_date", "available_nearby_cities")
    val showPriceWithPlatformFeeAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "showPriceWithPlatformFee")
    val globalPlatformFeesAdapter: JsonAdapter<List<RemoteGlobalPlatformFees>> = moshi.adapter(Types.newParameterizedType(List::class.java, RemoteGlobalPlatformFees::class.java), emptySet(), "globalPlatformFees")
    val tripsAdapter: JsonAdapter<List<RemoteSearchTrip>> = moshi.adapter(Types.newParameterizedType(List::class.java, RemoteSearchTrip::class.java), emptySet(), "trips")
    /**
     * Looked up with the OptionalMap qualifier, so Moshi returns the adapter registered for that
     * annotation on a String-keyed map rather than a plain map adapter.
     */
    val brandsAdapter: JsonAdapter<Map<String, RemoteSearchBrand>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, RemoteSearchBrand::class.java), setOf(OptionalMap()), "brands")
    val availableDepartureDateAdapter: JsonAdapter<RemoteDateTime> = moshi.adapter(RemoteDateTime::class.java, emptySet(), "availableDepartureDate")
    val availableNearbyCitiesAdapter: JsonAdapter<List<RemoteNearbyConnection>> = moshi.adapter(Types.newParameterizedType(List::class.java, RemoteNearbyConnection::class.java), emptySet(), "availableNearbyCities")

    /**
     * Values stay in nullable locals until the closing brace, because keys may come in any order,
     * and a repeated key overwrites the previous value.
     */
    override fun fromJson(reader: JsonReader): SearchTripsResponse {
        reader.beginObject()
        var showPriceWithPlatformFee: Boolean? = null
        var globalPlatformFees: List<RemoteGlobalPlatformFees>? = null
        var trips: List<RemoteSearchTrip>? = null
        var brands: Map<String, RemoteSearchBrand>? = null
        var availableDepartureDate: RemoteDateTime? = null
        var availableNearbyCities: List<RemoteNearbyConnection>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // The elvis throws when the delegate yields null, so an explicit JSON null is
                    // rejected here, not only an absent key.
                    showPriceWithPlatformFee = showPriceWithPlatformFeeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("showPriceWithPlatformFee",
                                    "platform_fee_in_price_required", reader)
                }

                // Optional fields take the delegate result as it is, null included.
                1 -> globalPlatformFees = globalPlatformFeesAdapter.fromJson(reader)

                // trips gets the same null rejection as the flag, so the list may be empty but
                // never null.
                2 -> trips = tripsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("trips",
                                "trips", reader)

                3 -> brands = brandsAdapter.fromJson(reader)

                4 -> availableDepartureDate = availableDepartureDateAdapter.fromJson(reader)

                5 -> availableNearbyCities = availableNearbyCitiesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The flag is checked before trips, so when both are absent only the flag is named in the
        // exception.
        return if (showPriceWithPlatformFee == null) {
            throw Util.missingProperty("showPriceWithPlatformFee",
                    "platform_fee_in_price_required", reader)
        } else if (trips != null) {
            // Both required locals are known to be non-null at this point, so the optional fields
            // pass through unchanged beside them.
            SearchTripsResponse(showPriceWithPlatformFee ?: false, globalPlatformFees,
                    trips, brands, availableDepartureDate, availableNearbyCities)
        } else {
            throw Util.missingProperty("trips", "trips", reader)
        }
    }

    /**
     * A null response is refused. The nullable fields are written as JSON null, which the writer
     * drops along with the key when serializeNulls is off.
     */
    override fun toJson(writer: JsonWriter, value_: SearchTripsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("platform_fee_in_price_required")
            showPriceWithPlatformFeeAdapter.toJson(writer, value_.showPriceWithPlatformFee)
            writer.name("global_platform_fees")
            globalPlatformFeesAdapter.toJson(writer, value_.globalPlatformFees)
            writer.name("trips")
            tripsAdapter.toJson(writer, value_.trips)
            writer.name("brands")
            brandsAdapter.toJson(writer, value_.brands)
            writer.name("available_departure_date")
            availableDepartureDateAdapter.toJson(writer, value_.availableDepartureDate)
            writer.name("available_nearby_cities")
            availableNearbyCitiesAdapter.toJson(writer, value_.availableNearbyCities)
            writer.endObject()
        }
    }

    /**
     * Returns a fixed label naming SearchTripsResponse.
     */
    override fun toString(): String = "GeneratedJsonAdapter(SearchTripsResponse)".toString()
}
