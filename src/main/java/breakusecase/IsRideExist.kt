/*
 * Tells whether the backend has a planned ride of this id. Any result from ridePlanned other than
 * NetworkResult.Success, errors included, reads as false.
 */
package breakusecase

import networkresult.NetworkResult
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import retrofit2.Converter

/** Whether the backend knows a ride of this id. */
class IsRideExist(
    private val networkService: NetworkService,
    private val connectionChecker: ConnectionChecker,
    private val converterFactory: Converter.Factory,
    private val errorStringProvider: ErrorStringProvider
) {
    fun run(rideUuid: String): Boolean = NetworkResult.execute(
        networkService.ridePlanned(rideUuid), connectionChecker, converterFactory, errorStringProvider
    ) is NetworkResult.Success
}
