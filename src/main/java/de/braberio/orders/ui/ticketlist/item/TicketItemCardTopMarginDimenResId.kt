/*
 * Picks a ticket card's top margin from owner.isFirstItem on each read, and bindings refresh only
 * if the caller passes that flag among dependencies.
 */
package de.braberio.orders.ui.ticketlist.item

import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import designres.Dimens
import ticketlist.TicketItemUiModel

class TicketItemCardTopMarginDimenResId(
    private val owner: TicketItemUiModel,
    vararg dependencies: Observable?
) : ObservableInt(*dependencies) {
    override fun get() = if (owner.isFirstItem.get()) Dimens.flix_spacer_24 else Dimens.flix_spacer_4
}
