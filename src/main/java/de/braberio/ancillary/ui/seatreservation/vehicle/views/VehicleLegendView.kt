/*
 * Fills the seat selection legend with up to three entries, passing the models in list order to
 * three fixed seat entry views from the inflated layout.
 */
package de.braberio.ancillary.ui.seatreservation.vehicle.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bravatro.mobile.consumer.R
import bindings.ViewVehicleLegendBinding
import seatmap.LegendUiModel

/**
 * Custom view used for displaying the legend of the seat selection screen.
 */
class VehicleLegendView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding: ViewVehicleLegendBinding

    init {
        val layoutInflater = LayoutInflater.from(getContext())
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_vehicle_legend, this, true)
    }

    /**
     * Models after the third are ignored, and slots without a model are left untouched. On a fresh
     * view, a list of two leaves the third entry gone, and an empty list changes nothing.
     */
    fun setUiModels(seatUiModels: List<LegendUiModel>) {
        if (seatUiModels.isNotEmpty()) {
            binding.seat1.setUiModel(seatUiModels[0])
        }
        if (seatUiModels.size > 1) {
            binding.seat2.setUiModel(seatUiModels[1])
        }
        if (seatUiModels.size > 2) {
            binding.seat3.setUiModel(seatUiModels[2])
        }
    }
}
