/*
 * The reverse of the add-to-cart rule: shows remove-from-cart only for an unsold item already in
 * the cart, recomputed on each read.
 */
package de.braberio.search.ui.searchresult.adapter

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

class IsRemoveFromCartButtonVisible(
    val item: SearchResultUiModel.SearchResultsItemUiModel,
    vararg dependencies: Observable
) : ObservableBoolean(*dependencies) {
    override fun get() =
        item.isInCart.get() && !item.searchResult.isSoldOut
}
