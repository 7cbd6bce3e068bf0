/*
 * Marks a ticket item deletable exactly when it is a past trip, refreshing bindings only if
 * isPastTrip is among the dependencies.
 */
package de.braberio.orders.ui.ticketlist.item

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import ticketlist.TicketItemUiModel

class TicketItemIsDeletable(
    private val owner: TicketItemUiModel,
    vararg dependencies: Observable?
) : ObservableBoolean(*dependencies) {
    override fun get() = owner.isPastTrip.get()
}
