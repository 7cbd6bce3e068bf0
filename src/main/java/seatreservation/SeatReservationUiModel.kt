/*
 * Observable state for the checkout's seat reservation row: visibility, switch state, title and
 * description, plus the current offers and a price formatter. It starts hidden and unchecked.
 */
package seatreservation

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import cartmodel.AncillaryOffers
import price.PriceTextFormatter

/** The checkout's seat reservation row. */
class SeatReservationUiModel(val seatPriceFormatter: PriceTextFormatter) {
    var offers: AncillaryOffers? = null
    val optionDescription = ObservableField<String>()
    val optionTitle = ObservableField<CharSequence>()
    val visible = ObservableBoolean(false)
    val switchChecked = ObservableBoolean(false)
}
