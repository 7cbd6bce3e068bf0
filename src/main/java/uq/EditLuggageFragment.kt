/*
 * Lists each trip of the reservation's ancillary metadata, showing its route and its free hand and
 * hold luggage counts. onAttach injects the repository. onCreateView inflates the list and gives
 * it a vertical layout. onViewCreated fetches the metadata on the IO dispatcher and resumes on the
 * main thread, where it either installs a TripAdapter or shows the error message in a snackbar.
 * The adapter only reads the trip list it is given. Each row's title comes from the first and last
 * legs in leg order, and the counts come from the trip's configs.
 */
package uq

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.FragmentEditLuggageBinding
import bindings.ItemTripLuggageBinding
import com.bravatro.mobile.consumer.GreyhoundApplication
import com.bravatro.mobile.consumer.R
import de.braberio.ancillary.data.AncillaryRepository
import de.braberio.network.entity.ancillaryoffer.RemoteConfig
import de.braberio.network.entity.ancillaryoffer.RemoteTripMetadata
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import networkresult.NetworkResult
import snackbar.SnackbarFactory

/** The luggage each trip of the reservation carries free. */
class EditLuggageFragment : Fragment() {

    @Inject
    lateinit var repository: AncillaryRepository

    lateinit var binding: FragmentEditLuggageBinding

    /**
     * Injection happens here because onAttach runs before onCreateView and onViewCreated, and
     * onViewCreated reads the repository.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as GreyhoundApplication).appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditLuggageBinding.inflate(inflater, container, false)
        binding.luggageList.layoutManager = LinearLayoutManager(inflater.context)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The coroutine is tied to the view's lifecycle, so it is cancelled when the view is
        // destroyed, and a late result never reaches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // The network call runs on the IO dispatcher. The when branches run back on the
            // scope's main-thread dispatcher, where touching views is allowed.
            when (val result = withContext(Dispatchers.IO) { repository.metadata() }) {
                is NetworkResult.Success -> binding.luggageList.adapter = TripAdapter(result.data.trips)
                is NetworkResult.Error -> SnackbarFactory.make(binding.root, result.error.message()).show()
            }
        }
    }

    private inner class TripAdapter(private val trips: List<RemoteTripMetadata>) :
        RecyclerView.Adapter<TripAdapter.Holder>() {

        inner class Holder(val item: ItemTripLuggageBinding) : RecyclerView.ViewHolder(item.root)

        override fun getItemCount(): Int = trips.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemTripLuggageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val trip = trips[position]
            // Sorting by tripLegIndex makes first() the departure leg and last() the arrival leg.
            // For example, legs with indexes 2, 0, 1 give a title that runs from leg 0's
            // fromCityName to leg 2's toCityName. A trip with no legs makes first() throw.
            val legs = trip.tripLegs.sortedBy { it.tripLegIndex }
            holder.item.tripLuggageTitle.text = getString(
                R.string.seat_reservation_toolbar_subtitle, legs.first().fromCityName, legs.last().toCityName
            )
            // A type the trip names no allowance for carries none.
            fun free(type: RemoteConfig.RemoteConfigType) = trip.configs.find { it.type == type }?.freeAmount ?: 0
            // find returns the first config of each type. For example, configs holding only
            // HAND_LUGGAGE with freeAmount 1 give 1 hand piece and 0 hold pieces.
            holder.item.tripLuggageAllowance.text = getString(
                R.string.luggage_allowance,
                free(RemoteConfig.RemoteConfigType.HAND_LUGGAGE),
                free(RemoteConfig.RemoteConfigType.HOLD_LUGGAGE)
            )
        }
    }
}
