/*
 * Shows one legend entry of the seat selection screen: a seat icon with a title and a subtitle,
 * hidden until a legend model is supplied. Setting the model fills the inflated layout, makes the
 * view visible and builds one spoken description from the label and value.
 */
package de.braberio.ancillary.ui.seatreservation.vehicle.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bravatro.mobile.consumer.R
import bindings.ViewVehicleLegendSeatBinding
import image.setImage
import seatmap.LegendUiModel
import text.addSeparator

/**
 * Custom view used for displaying a seat
 * and it's label available in the legend of the seat selection screen.
 */
class VehicleLegendSeatView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding: ViewVehicleLegendSeatBinding

    init {
        // Starts gone, so a legend slot that never receives a model takes no space on screen.
        visibility = View.GONE
        val layoutInflater = LayoutInflater.from(getContext())
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_vehicle_legend_seat, this, true)
        isFocusable = true
    }

    fun setUiModel(uiModel: LegendUiModel) {
        with(uiModel) {
            visibility = View.VISIBLE
            binding.titleView.text = label
            binding.subtitleView.text = value
            binding.vvlsImage.setImage(iconUrl)
            // The screen reader announces the entry as a single text joining the label, the seat
            // wording and the value.
            contentDescription = buildString {
                append(label)
                append(context.getString(R.string.accessibility_seat))
                addSeparator(":")
                append(value)
            }
        }
    }
}
