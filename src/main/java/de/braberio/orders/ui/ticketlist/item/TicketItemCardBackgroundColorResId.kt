/*
 * Picks a ticket card's background colour from owner.isPastTrip on each read, and bindings refresh
 * only if the caller passes that flag among dependencies.
 */
package de.braberio.orders.ui.ticketlist.item

import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import designres.Colors
import ticketlist.TicketItemUiModel

class TicketItemCardBackgroundColorResId(
    private val owner: TicketItemUiModel,
    vararg dependencies: Observable?
) : ObservableInt(*dependencies) {
    override fun get() = if (owner.isPastTrip.get()) Colors.flix_background else Colors.flix_surface
}
