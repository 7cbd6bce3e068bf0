/*
 * True only while cartProgress is set for an unsold, per-passenger item; the value is recomputed
 * on each read, and the dependencies signal changes.
 */
package de.braberio.search.ui.searchresult.adapter

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

class IsPerPassengerTextVisible(
    val item: SearchResultUiModel.SearchResultsItemUiModel,
    vararg dependencies: Observable
) : ObservableBoolean(*dependencies) {
    override fun get() =
        item.cartProgress.get() && !item.searchResult.isSoldOut && item.isPerPassenger
}
