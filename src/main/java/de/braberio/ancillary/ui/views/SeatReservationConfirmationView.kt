/*
 * Shows a seat reservation confirmation by inflating a data-bound layout on a solid background
 * color and handing the reservation model to the binding. Touch events on the content area are
 * given to a ConsumeTouchListener that is set once at construction.
 */
package de.braberio.ancillary.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bravatro.mobile.consumer.R
import bindings.ViewSeatReservationConfirmationBinding
import de.braberio.ancillary.ui.seatreservation.vehicle.SeatReservationUiModel
import touch.ConsumeTouchListener

/**
 * A custom view to display a seat selection confirmation.
 */
class SeatReservationConfirmationView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding: ViewSeatReservationConfirmationBinding

    init {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.flix_background))
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.view_seat_reservation_confirmation, this, true)
        binding.confirmationContent.setOnTouchListener(ConsumeTouchListener())
    }

    fun setUiModel(uiModel: SeatReservationUiModel) {
        // The layout's binding expressions fill the confirmation from this model; no view is
        // updated directly here.
        binding.uiModel = uiModel
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
