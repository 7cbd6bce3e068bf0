/*
 * Maps each supported view model class to a lambda that builds it from the app component, and
 * create runs the matching lambda. The map is filled once in init. Each create call builds a new
 * instance.
 */
package di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.braberio.ancillary.data.AncillaryRepository
import de.braberio.ancillary.ui.seatreservation.vehicle.SeatReservationStateViewModel
import de.braberio.ancillary.ui.seatreservation.vehicle.SeatReservationViewModel
import wq.SeatReservationTracker
import de.braberio.checkout.ui.CheckoutViewModel

/** Creates the de.braberio screens' view models with the app component's services. */
class AppViewModelFactory(private val services: AppComponent) : ViewModelProvider.Factory {

    private val viewModels = HashMap<Class<*>, (AppComponent) -> ViewModel>()

    init {
        viewModels[SeatReservationViewModel::class.java] = {
            SeatReservationViewModel(it.get(AncillaryRepository::class.java), it.get(SeatReservationTracker::class.java))
        }
        viewModels[SeatReservationStateViewModel::class.java] = {
            SeatReservationStateViewModel(it.get(AncillaryRepository::class.java))
        }
        viewModels[CheckoutViewModel::class.java] = { CheckoutModels(it).viewModel() }
    }

    /**
     * getValue throws NoSuchElementException for a class not registered in init, instead of
     * returning null. The cast then matches the built model to the requested type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.cast(viewModels.getValue(modelClass)(services))!!
}
