/*
 * Asks the backend about one ride's break. invalidate stores the ride id and maps the answer to a
 * BreakStatus. invoke fetches again for the stored ride and turns the break's end time into
 * seconds left, so it needs invalidate to have run first.
 */
package breakmonitor

import breakstatus.BreakStatus
import breakstatus.RemainingBreak
import networkresult.NetworkResult
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import retrofit2.Converter

/**
 * Follows the break of one ride: [invalidate] asks the backend about the ride's break, [invoke]
 * asks again and gives the seconds left until the break ends.
 */
class BreakStatusMonitor(
    private val networkService: NetworkService,
    private val connectionChecker: ConnectionChecker,
    private val converterFactory: Converter.Factory,
    private val errorStringProvider: ErrorStringProvider
) {
    private var rideUuid: String? = null

    fun invalidate(rideUuid: String): BreakStatus {
        // The id is stored before fetching, so a later invoke follows this ride even when this
        // fetch fails.
        this.rideUuid = rideUuid
        return when (val result = fetch(rideUuid)) {
            is NetworkResult.Success ->
                if (result.data.breakInfo == null) BreakStatus.NO_BREAK else BreakStatus.ONGOING_BREAK
            is NetworkResult.Error -> BreakStatus.ERROR
        }
    }

    operator fun invoke(): RemainingBreak {
        // No stored ride, a failed fetch and no break all give None.
        val result = rideUuid?.let { fetch(it) } as? NetworkResult.Success ?: return RemainingBreak.None
        val breakInfo = result.data.breakInfo ?: return RemainingBreak.None
        // An end at second 1000 with now at 940 gives 60. An end already past is clamped to 0
        // rather than going negative.
        return RemainingBreak.Success(maxOf(0L, breakInfo.endEpochSecond - System.currentTimeMillis() / 1000))
    }

    private fun fetch(rideUuid: String) = NetworkResult.execute(
        networkService.breakInfo(rideUuid), connectionChecker, converterFactory, errorStringProvider
    )
}
