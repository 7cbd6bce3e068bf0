/*
 * Holds display values for one order info block, fixed when the model is built. A null block gives
 * empty strings and visible set to false. Only expanded changes later.
 */
package de.braberio.orders.ui.ticketdetails.infoblock

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import order.OrderInfoBlock
import safeurl.SafeUrlSpanParser

data class InfoBlockUiModel(
    val orderInfoBlock: OrderInfoBlock?,
    val safeUrlSpanParser: SafeUrlSpanParser
) {

    val title = orderInfoBlock?.id ?: ""
    val subtitle = orderInfoBlock?.description ?: ""
    val text: CharSequence = if (orderInfoBlock != null) {
        safeUrlSpanParser.parseHtml(orderInfoBlock.html, true)
    } else {
        ""
    }
    val expanded = ObservableBoolean(false)
    val visible = ObservableBoolean(orderInfoBlock != null)

    /**
     * Depends on expanded, so each toggle notifies bindings, which then read 180 when expanded and
     * 0 when collapsed.
     */
    val expandButtonRotation = object : ObservableInt(expanded) {
        override fun get(): Int {
            return if (expanded.get()) 180  else 0
        }
    }
}
