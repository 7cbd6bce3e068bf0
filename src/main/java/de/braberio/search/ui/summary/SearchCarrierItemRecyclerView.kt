/*
 * Shows carrier items in a RecyclerView that creates its own adapter and attaches it at
 * construction; callers pass whole lists through setSearchCarrierItems.
 */
package de.braberio.search.ui.summary

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import carrier.CarrierItem
import mapping.ItemMapper
import recycler.CarrierAdapter

class SearchCarrierItemRecyclerView : RecyclerView {

    private val adapter: CarrierAdapter<CarrierItem?> = CarrierAdapter(ItemMapper(12))

    /**
     * This is the context-and-attrs constructor that layout inflation calls.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setAdapter(adapter)
    }

    /**
     * Each call hands the full list to the adapter.
     */
    fun setSearchCarrierItems(carrierItems: List<CarrierItem>) {
        adapter.submitItems(carrierItems)
    }
}
