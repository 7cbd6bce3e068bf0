/*
 * Shows the seat reservation trip list: it inflates its data-bound layout and shows the screen
 * title in a snackbar on tablets. On first creation only, it puts a TripLegSelectionFragment into
 * its container, so fragments restored after recreation stay in place.
 */
package de.braberio.ancillary.ui.seatreservation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.bravatro.mobile.consumer.R
import cr.TripLegSelectionFragment
import br.SeatReservationTripsNavigator
import javax.inject.Inject
import util.ScreenUtils
import bindings.ActivitySeatReservationTripsBinding
import snackbar.SnackbarFactory
import base.ActivityCallbacks
import base.BaseActivity

class SeatReservationTripsActivity : BaseActivity(), ActivityCallbacks {

    @Inject
    lateinit var navigator: SeatReservationTripsNavigator

    lateinit var binding: ActivitySeatReservationTripsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_seat_reservation_trips
        )

        if (ScreenUtils.isTablet(this)) {
            SnackbarFactory.make(
                binding.root,
                getString(R.string.seat_reservation_screen_title)
            ).show()
        }

        if (savedInstanceState == null) {
            val fragment = TripLegSelectionFragment()
            // Goes through the fragment manager of the navigator's activity; the tag lets the
            // fragment be looked up by name later.
            navigator.activity.supportFragmentManager.beginTransaction()
                .replace(R.id.asrt_fragment_container, fragment, "TripLegSelectionFragment")
                .commit()
        }
    }
}
