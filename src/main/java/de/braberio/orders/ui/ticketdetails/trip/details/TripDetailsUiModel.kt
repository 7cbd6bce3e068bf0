/*
 * Holds the observable state for a trip-details screen: a LiveData list of trip legs, title and
 * subtitle fields, and flags derived from the shared TripDetailsData. The derived observables list
 * that data's flags as dependencies, so data binding re-reads them whenever those flags change.
 */
package de.braberio.orders.ui.ticketdetails.trip.details

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import designsystem.Dimens
import pdf.PdfOrderInfoGetter
import kotlinx.coroutines.CoroutineDispatcher
import tripdata.TripDetailsData
import triplegs.TripLeg
import triplegs.TripLegsData
import ordernavigation.OrderNavigator

internal class TripDetailsUiModel(
    val tripDetailsData: TripDetailsData,
    val tripLegsData: TripLegsData,
    val pdfOrderInfoGetter: PdfOrderInfoGetter,
    val orderNavigator: OrderNavigator,
    val mainDispatcher: CoroutineDispatcher,
    val ioDispatcher: CoroutineDispatcher
) {

    private val _tripLegs = MutableLiveData<List<TripLeg>>()
    val tripLegs: LiveData<List<TripLeg>> = _tripLegs

    val titleText = ObservableField<String>()
    val subtitleText = ObservableField<String>()

    /**
     * Notifies whenever tripDetailsData.isLoading changes, and reports true only when its own
     * stored value and that source flag are both set.
     */
    val isLoading =
        object : ObservableBoolean(tripDetailsData.isLoading) {
            override fun get(): Boolean = super.get() && tripDetailsData.isLoading.get()
        }
    val showContent = ObservableBoolean()

    /**
     * Recomputed on each change of isTitleFinished: a finished title gives the larger 24 spacer
     * above the legs, otherwise the 12 spacer.
     */
    val tripLegsTopMargin =
        object : ObservableInt(tripDetailsData.isTitleFinished) {
            override fun get(): Int {
                val titleFinished = tripDetailsData.isTitleFinished.get()
                return if (titleFinished) {
                    Dimens.flix_spacer_24
                } else {
                    Dimens.flix_spacer_12
                }
            }
        }
}
