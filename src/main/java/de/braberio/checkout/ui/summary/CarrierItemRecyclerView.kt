/*
 * A RecyclerView that installs one carrier adapter when it is built and passes each new carrier
 * list on to that adapter.
 */
package de.braberio.checkout.ui.summary

import adapters.CarrierItemAdapter
import callbacks.CarrierItemDiffCallback
import carriers.CarrierItem

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

internal class CarrierItemRecyclerView(
  context: Context,
  attrs: AttributeSet?
) : RecyclerView(context, attrs) {

  private val carrierAdapter = CarrierItemAdapter(CarrierItemDiffCallback(10), 4)

  init {
    adapter = carrierAdapter
  }

  /**
   * The whole list goes to the adapter's submitItems, and this view keeps no copy of it.
   */
  fun setCarrierItems(carrierItems: List<CarrierItem>) {
    carrierAdapter.submitItems(carrierItems)
  }

}
