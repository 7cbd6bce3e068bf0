/*
 * Header row model for the ticket list's past-trips section, where one expanded flag drives a
 * derived title and icon resource that both re-notify bindings whenever the flag changes.
 */
package de.braberio.orders.ui.ticketlist.item

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import ordersres.Drawables
import ordersres.Strings
import ticketadapter.TicketListAdapter
import ticketlist.TicketListItem

class PastTripsHeaderItemUiModel : TicketListItem {
    override val itemType = TicketListAdapter.ViewType.PAST_TRIPS_HEADER

    /**
     * Starts collapsed, and it is the only input both derived resources read.
     */
    val isExpanded = ObservableBoolean(false)

    val titleResId: ObservableInt = object : ObservableInt(isExpanded) {
        override fun get() = when {
            isExpanded.get() -> Strings.ticket_list_past_trips_header_expanded
            else -> Strings.ticket_list_past_trips_header_collapsed
        }
    }

    val iconResId: ObservableInt = object : ObservableInt(isExpanded) {
        override fun get() = when {
            isExpanded.get() -> Drawables.ic_collapse
            else -> Drawables.ic_expand
        }
    }
}
