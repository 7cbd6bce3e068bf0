/*
 * Shows add-to-cart only for an unsold item not yet in the cart; the value is recomputed on each
 * read, and the dependencies signal changes.
 */
package de.braberio.search.ui.searchresult.adapter

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

class IsAddToCartButtonVisible(
    val item: SearchResultUiModel.SearchResultsItemUiModel,
    vararg dependencies: Observable
) : ObservableBoolean(*dependencies) {
    override fun get() =
        !item.isInCart.get() && !item.searchResult.isSoldOut
}
