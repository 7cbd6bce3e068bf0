/*
 * Draws a vehicle floor plan inside a scroll view, with one checkable cell per seat placed by
 * scaling grid coordinates to the current width. The caller must assign vehicleUiModel and both
 * seat callbacks before the width changes, because seats are built from onSizeChanged. Each width
 * change rebuilds every cell from the model, and checked state comes from the model's selected
 * seat ids.
 */
package de.braberio.ancillary.ui.seatreservation.vehicle.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.bravatro.mobile.consumer.R
import crashreporting.CrashReporter
import bindings.ViewVehicleBinding
import seatmap.SeatAccessibilityDelegate
import seatmap.SeatInfo
import seatmap.SeatLayout
import seatmap.VehicleLayoutUiModel
import vehicle.VehicleType

/**
 * A Custom view to display vehicle with its seats.
 */
class VehicleView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    private val binding: ViewVehicleBinding

    /**
     * Pixels per grid unit. It is recomputed on each rebuild and stays zero until the first width
     * change.
     */
    private var seatScale = 0f

    /**
     * Read only when the width changes, so assigning a new model does not by itself redraw the
     * seats.
     */
    lateinit var vehicleUiModel: VehicleLayoutUiModel

    /**
     * Both callbacks are passed as they are to every cell. Reading them before they are assigned
     * throws, since they are lateinit.
     */
    lateinit var selectSeat: (Int) -> Boolean

    lateinit var deselectSeat: (Int) -> Boolean

    init {
        // lets the child views draw into the padding
        clipToPadding = false
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.flix_surface))
        val padding = resources.getDimensionPixelOffset(R.dimen.flix_spacer_8)
        setPadding(padding, padding, padding, resources.getDimensionPixelOffset(R.dimen.flix_spacer_24))
        val layoutInflater = LayoutInflater.from(getContext())
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_vehicle, this, true)
    }

    private fun layoutSeats() {
        // Measured, not laid-out, width: on the first layout the seat area is sized but not yet
        // placed. The inner width of the seat area is split into 22 grid units; e.g. 440 px gives 20 px
        // per unit, so a seat 2 units wide is 40 px. A zero width gives zero-sized seats.
        seatScale = (binding.seatLayout.measuredWidth - binding.seatLayout.paddingStart - binding.seatLayout.paddingEnd) / 22.0f
        // Old cells are dropped first, so a rebuild never leaves duplicate seats.
        binding.seatLayout.removeAllViews()
        val vehicleType = VehicleType.from(vehicleUiModel.vehicleType)
        val backgroundRes = if (vehicleType == VehicleType.TRAIN) {
            R.drawable.bg_train_vehicle
        } else {
            // unknown vehicle types are reported and drawn as a bus
            if (vehicleType != VehicleType.BUS) {
                CrashReporter.reporter?.report(
                    IllegalArgumentException("Unsupported vehicle type : ${vehicleType.name}")
                )
            }
            R.drawable.bg_bus_vehicle
        }
        binding.seatLayout.background = AppCompatResources.getDrawable(context, backgroundRes)
        // The four coordinates are read as x, y, width and height in grid units. A position
        // without matching seat details throws at the non-null assertion below.
        vehicleUiModel.seatPositions.forEach { (seatCode, seatCoordinates) ->
            val seatDetails = vehicleUiModel.seatDetails[seatCode]
            val seatCategory = seatDetails!!.category
            // Seat info is looked up by category; a null, blank or unknown category gives no info.
            val seatInfo: SeatInfo? = if (null != seatCategory && seatCategory.isNotBlank() && vehicleUiModel.seatInfos.containsKey(seatCategory)) {
                vehicleUiModel.seatInfos[seatCategory]
            } else {
                null
            }
            val seatLayout = SeatLayout(
                seatName = seatDetails.category,
                seatType = seatDetails.type,
                seatStatus = seatDetails.status,
                seatStatusColor = seatDetails.color,
                price = seatDetails.price,
                optionId = seatDetails.name,
                gridX = seatCoordinates[0],
                gridY = seatCoordinates[1],
                gridWidth = seatCoordinates[2],
                gridHeight = seatCoordinates[3],
                seatInfo = seatInfo
            )
            val seatView = VehicleCellView(getContext(), null)
            ViewCompat.setAccessibilityDelegate(seatView, SeatAccessibilityDelegate(seatView))
            // A seat without info gets id -1, used both as the view tag and for the checked
            // lookup.
            val seatId = seatInfo?.seatId ?: -1
            seatView.bind(seatLayout, selectSeat, deselectSeat)
            seatView.isChecked = vehicleUiModel.selectedSeatIds.contains(seatId)
            seatView.tag = seatId
            // Values are truncated to whole pixels. For example, at 20 px per unit, a 2 by 2 seat
            // at grid (3, 5) becomes a 40 by 40 px cell placed 60 px from the left and 100 px from
            // the top.
            val width = (seatCoordinates[2] * seatScale).toInt()
            val height = (seatCoordinates[3] * seatScale).toInt()
            val params = FrameLayout.LayoutParams(width, height)
            params.leftMargin = (seatCoordinates[0] * seatScale).toInt()
            params.topMargin = (seatCoordinates[1] * seatScale).toInt()
            binding.seatLayout.addView(seatView, params)
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Height-only changes are skipped because the scale depends only on width. Nothing is
        // built until a model is assigned.
        if (width != oldWidth && this::vehicleUiModel.isInitialized) {
            layoutSeats()
        }
    }
}
