/*
 * Lists every leg of the reservation's trips and marks each as seated or still to choose. The data
 * comes from the repository's metadata. Tapping a row asks the hosting activity's navigator to
 * open that leg's seat map. The list is rebuilt on every resume from a fresh load.
 */
package cr

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.FragmentTripLegSelectionBinding
import bindings.ItemTripLegBinding
import com.bravatro.mobile.consumer.GreyhoundApplication
import com.bravatro.mobile.consumer.R
import de.braberio.ancillary.data.AncillaryRepository
import de.braberio.ancillary.ui.seatreservation.SeatReservationTripsActivity
import de.braberio.network.entity.ancillaryoffer.RemoteTripLeg
import de.braberio.network.entity.ancillaryoffer.RemoteTripMetadata
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import networkresult.NetworkResult
import snackbar.SnackbarFactory

/** The legs of the reservation's trips; choosing one opens its seat map. */
class TripLegSelectionFragment : Fragment() {

    /**
     * Filled in onAttach, before any lifecycle step that reads it.
     */
    @Inject
    lateinit var repository: AncillaryRepository

    lateinit var binding: FragmentTripLegSelectionBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as GreyhoundApplication).appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is replaced on every view creation, so it belongs to the current view only.
        binding = FragmentTripLegSelectionBinding.inflate(inflater, container, false)
        binding.legList.layoutManager = LinearLayoutManager(inflater.context)
        return binding.root
    }

    /** Loads the legs each time the screen comes back, so a seat chosen meanwhile is shown. */
    override fun onResume() {
        super.onResume()
        // The coroutine is scoped to the view's lifecycle, so it is cancelled once the view is
        // destroyed and never touches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // The metadata is fetched on the IO dispatcher; the result is handled back on the main
            // thread.
            when (val result = withContext(Dispatchers.IO) { repository.metadata() }) {
                is NetworkResult.Success -> {
                    // A leg whose layout is complete already has its seats.
                    val seated = result.data.layouts.flatMap { it.legLayouts }
                        .filter { it.isCompletedLayout }.map { it.tripLegUid }.toSet()
                    // Trips keep their order, but each trip's legs are sorted by tripLegIndex.
                    // Legs with indexes 2 and 1 of trip A become rows A-1 then A-2. Each row keeps
                    // its trip for navigation.
                    val rows = result.data.trips.flatMap { trip ->
                        trip.tripLegs.sortedBy { it.tripLegIndex }.map { leg -> trip to leg }
                    }
                    // A new adapter on each resume throws away rows from the previous load.
                    binding.legList.adapter = LegAdapter(rows, seated)
                }
                is NetworkResult.Error -> SnackbarFactory.make(binding.root, result.error.message()).show()
            }
        }
    }

    /**
     * Inner, so it can call the fragment's getString and requireActivity.
     */
    private inner class LegAdapter(
        private val rows: List<Pair<RemoteTripMetadata, RemoteTripLeg>>,
        private val seated: Set<String>
    ) : RecyclerView.Adapter<LegAdapter.Holder>() {

        inner class Holder(val item: ItemTripLegBinding) : RecyclerView.ViewHolder(item.root)

        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemTripLegBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val (trip, leg) = rows[position]
            // The title uses the leg's departure and arrival city names in the toolbar subtitle's
            // format.
            holder.item.tripLegTitle.text = getString(R.string.seat_reservation_toolbar_subtitle, leg.fromCityName, leg.toCityName)
            // Legs absent from the seated set, including those with no layout yet, show the choose
            // text.
            holder.item.tripLegStatus.setText(
                if (leg.tripLegUid in seated) R.string.seat_reservation_leg_seated else R.string.seat_reservation_leg_choose
            )
            // The cast means this fragment works only inside SeatReservationTripsActivity; any
            // other host throws on tap.
            holder.item.root.setOnClickListener {
                (requireActivity() as SeatReservationTripsActivity).navigator.openSeatReservation(trip, leg)
            }
        }
    }
}
