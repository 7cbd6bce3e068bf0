package rti

import de.braberio.connections.data.rti.entity.ParcelableTripMetadata
import networkresult.NetworkResult
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import retrofit2.Converter

/**
 * Whether the trip has not left yet: the planned departure of its first ride from the trip's first
 * station is still to come. When the plan can't be had, the trip counts as not left.
 */
class IsNowBeforeTripDepartureTime(
    private val networkService: NetworkService,
    private val connectionChecker: ConnectionChecker,
    private val converterFactory: Converter.Factory,
    private val errorStringProvider: ErrorStringProvider
) {
    operator fun invoke(metadata: ParcelableTripMetadata): Boolean {
        val leg = metadata.legs.firstOrNull() ?: return false
        val call = networkService.ridePlanned(leg.rideUuid)
        val result = NetworkResult.execute(call, connectionChecker, converterFactory, errorStringProvider)
            as? NetworkResult.Success ?: return true
        val departure = result.data.stops.firstOrNull { it.station.uuid == leg.fromStationUuid }?.departure
            ?: return true
        return System.currentTimeMillis() / 1000 < departure.epochSecond
    }
}
