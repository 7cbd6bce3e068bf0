/*
 * Keeps the parameters of the channels to leave and the request collaborators from construction;
 * each run sends one unsubscribe request and hands back its NetworkResult.
 */
package notificationusecase

import de.braberio.network.entity.pushnotification.NotificationResponse
import de.braberio.network.entity.pushnotification.RemoteSubscribeNotificationParams
import networkresult.NetworkResult
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import retrofit2.Converter

/** Unsubscribes the device from the push channels of the given ids. */
class UnsubscribeNotificationUseCase(
    private val params: RemoteSubscribeNotificationParams,
    private val networkService: NetworkService,
    private val connectionChecker: ConnectionChecker,
    private val converterFactory: Converter.Factory,
    private val errorStringProvider: ErrorStringProvider,
) {
    /**
     * networkService.unsubscribe is called on every run, so repeating run never reuses a Call that
     * Retrofit has already executed.
     */
    fun run(): NetworkResult<NotificationResponse> = NetworkResult.execute(
        networkService.unsubscribe(params), connectionChecker, converterFactory, errorStringProvider
    )
}
