package de.braberio.connections.ui.stations

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Fills the station page: finds (off the main thread) whether an app can show the way to the
 * station, then shows the page with it.
 */
internal fun StationDetailCoroutine(activity: StationDetailActivity): suspend CoroutineScope.() -> Unit = {
    val route = activity.routeProvider.routeTo(activity.station)
        .takeIf { it.resolveActivity(activity.packageManager) != null }
    withContext(activity.mainDispatcher) {
        activity.pagerAdapter.show(activity.station, route)
    }
}
