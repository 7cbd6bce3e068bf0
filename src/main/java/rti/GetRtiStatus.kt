/*
 * Walks the trip's legs in order and asks the backend for each ride's status, with one blocking
 * call per leg. A cancelled ride on any leg makes the result a success that asks for a notice. The
 * first failed call ends the walk with an error, which is final only for a 4xx code.
 */
package rti

import b10.RideStatus
import de.braberio.connections.data.rti.entity.ParcelableTripMetadata
import networkresult.NetworkResult
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import retrofit2.Converter

/** Asks the backend for the status of each ride of the trip; the user is told of a cancelled one. */
class GetRtiStatus(
    private val networkService: NetworkService,
    private val connectionChecker: ConnectionChecker,
    private val converterFactory: Converter.Factory,
    private val errorStringProvider: ErrorStringProvider
) {
    operator fun invoke(metadata: ParcelableTripMetadata): RtiStatusResult {
        var cancelled = false
        for (leg in metadata.legs) {
            val call = networkService.rideStatus(leg.rideUuid, leg.fromStationUuid, leg.toStationUuid)
            // An error on a later leg wins even when an earlier leg was already found cancelled.
            when (val result = NetworkResult.execute(call, connectionChecker, converterFactory, errorStringProvider)) {
                is NetworkResult.Success -> cancelled = cancelled || result.data.status == RideStatus.CANCELLED
                is NetworkResult.Error -> return RtiStatusResult.Error(result.code() in 400..499)
            }
        }
        return RtiStatusResult.Success(cancelled)
    }
}
