/*
 * Shows the seat map of one trip leg inside a pager page and passes seat taps to the seat view
 * model. The page's tab index comes from its arguments and picks the leg from the tab list that
 * SeatReservationViewModel has already loaded. Both view models are scoped to the activity, so
 * every page shares them. onViewCreated starts observing the leg's seat map before asking for it.
 * Each result rebuilds the vehicle view, so a reload after a refused seat redraws the map.
 * onResume tells the list view model which tab is shown.
 */
package de.braberio.ancillary.ui.seatreservation.vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import bindings.FragmentVehicleBinding
import de.braberio.ancillary.ui.seatreservation.vehicle.views.VehicleView
import networkresult.NetworkResult
import seatmap.legend
import seatmap.toVehicleLayoutUiModel
import snackbar.SnackbarFactory
import xv.observe

/** The seat map of one leg: free seats can be chosen (locked), held ones given back. */
class VehicleFragment : Fragment() {

    companion object {
        /**
         * The tab index is put into the arguments only here. A page built without it fails in
         * index, because requireArguments throws.
         */
        fun newInstance(index: Int) = VehicleFragment().apply { arguments = bundleOf("tab_index" to index) }
    }

    lateinit var binding: FragmentVehicleBinding

    private val index: Int
        get() = requireArguments().getInt("tab_index")

    /**
     * A new provider on each call, but over the activity's store, so the same view model instances
     * come back every time.
     */
    private fun viewModelProvider(): ViewModelProvider {
        val activity = requireActivity() as BaseActivity
        return ViewModelProvider(activity, activity.viewModelFactory)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVehicleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // tabs must already be filled by load. Otherwise this index is out of range and the page
        // throws.
        val tab = viewModelProvider()[SeatReservationViewModel::class.java].tabs[index]
        val stateViewModel = viewModelProvider()[SeatReservationStateViewModel::class.java]
        val leg = tab.leg
        // Observing first means that loadSeatMap fills the same LiveData that getOrPut creates
        // here.
        viewLifecycleOwner.observe(stateViewModel.seatMap(leg.tripLegUid)) { result ->
            when (result) {
                is NetworkResult.Success -> {
                    binding.legendView.setUiModels(result.data.legend())
                    // A new vehicle view lays its seats out when it first gets its size.
                    val vehicleView = VehicleView(requireContext(), null)
                    vehicleView.vehicleUiModel = result.data.toVehicleLayoutUiModel()
                    // The lambdas return what lockSeat and unlockSeat return: false while another
                    // seat request is still running.
                    vehicleView.selectSeat = { seatId -> stateViewModel.lockSeat(leg, seatId) }
                    vehicleView.deselectSeat = { seatId -> stateViewModel.unlockSeat(leg, seatId) }
                    // The previous map is dropped, so after each reload the container holds one
                    // vehicle view.
                    binding.vehicleContainer.removeAllViews()
                    binding.vehicleContainer.addView(vehicleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                is NetworkResult.Error -> SnackbarFactory.make(binding.root, result.error.message()).show()
            }
        }
        viewLifecycleOwner.observe(stateViewModel.error) { event ->
            event.getContentIfNotHandled()?.let { SnackbarFactory.make(binding.root, it).show() }
        }
        viewLifecycleOwner.observe(tab.event) { event ->
            event.getContentIfNotHandled()?.let { binding.root.announceForAccessibility(tab.title) }
        }
        // Runs on every onViewCreated, so a page whose view is recreated fetches its map again.
        stateViewModel.loadSeatMap(leg.tripLegUid)
    }

    override fun onResume() {
        super.onResume()
        // The pager resumes only the page shown.
        viewModelProvider()[SeatReservationViewModel::class.java].selectedIndex = index
    }
}
