package com.braze.ui.inappmessage

import android.view.View
import de.braberio.ancillary.ui.seatreservation.vehicle.views.VehicleCellView

/**
 * The app's merged click listener (R8 placed it in this package); [kind] 28 is a seat cell: a
 * checked seat is given back, any other chosen, and the cell toggles when the listener agrees.
 */
class SeatCellClickListener(private val kind: Int, private val view: View) : View.OnClickListener {

    override fun onClick(clicked: View) {
        val cell = view as VehicleCellView
        val seatId = cell.uiModel.seat!!.seatId
        val accepted = if (cell.isChecked) cell.deselectSeatListener(seatId) else cell.selectSeatListener(seatId)
        if (accepted) {
            cell.toggle()
        }
    }
}
