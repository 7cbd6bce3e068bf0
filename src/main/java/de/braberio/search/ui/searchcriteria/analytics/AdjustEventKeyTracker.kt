/*
 * Picks the event name for each analytics tracker. The Adjust tracker gets its key from the
 * injected provider, the Snowplow and generic event trackers get fixed names, and any other
 * tracker gets null.
 */
package de.braberio.search.ui.searchcriteria.analytics

import adjust.AdjustEventKeyProvider
import adjust.AdjustTracker
import analytics.EventKeyProvider
import analytics.Tracker
import snowplow.SnowplowTracker
import tracking.EventTracker

class AdjustEventKeyTracker(private val provider: AdjustEventKeyProvider) : EventKeyProvider {

    override fun keyFor(tracker: Tracker): String? = when {
        tracker is AdjustTracker -> provider.searchEventKey()
        tracker is SnowplowTracker -> "Search"
        tracker is EventTracker -> "search"
        else -> null
    }
}
