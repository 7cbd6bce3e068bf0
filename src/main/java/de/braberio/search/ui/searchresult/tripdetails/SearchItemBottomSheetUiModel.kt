/*
 * Holds the observable state a trip bottom sheet binds to, and turns cart taps into one-shot
 * events. Plain fields are set from outside. The button and per-passenger visibilities are
 * recomputed on each read from isInCart, isLoading and isPerPassengerPrice, and they notify views
 * when those change. tripUid must be assigned before toggleCart, which emits AddToCart or
 * RemoveFromCart on events.
 */
package de.braberio.search.ui.searchresult.tripdetails

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import events.SingleEvent
import de.braberio.brands.ui.entity.ParcelableTripBrand
import de.braberio.search.ui.searchresult.entity.ParcelableSearchResultItem
import dispatch.Dispatcher
import cart.CartFeatures
import strings.StringProvider
import leg.Leg
import trip.TripRepository
import price.PriceFormatter

internal class SearchItemBottomSheetUiModel(
    val tripRepository: TripRepository,
    val priceFormatter: PriceFormatter,
    val dispatcher: Dispatcher,
    val stringProvider: StringProvider,
    val cartFeatures: CartFeatures
) {
    lateinit var tripUid: String
    lateinit var searchResultItem: ParcelableSearchResultItem

    /**
     * Wrapping each event in SingleEvent lets an observer consume it once, and callers see only
     * the read-only events view.
     */
    private val mutableEvents = MutableLiveData<SingleEvent<Event>>()
    val events: LiveData<SingleEvent<Event>> = mutableEvents

    val isLoading = ObservableBoolean(false)
    val isDetailsVisible = ObservableBoolean(false)
    val isInCart = ObservableBoolean(false)

    val isEnabled = ObservableBoolean(false)
    val duration = ObservableField<CharSequence>()
    val arrivalTime = ObservableField<CharSequence>()
    val price = ObservableField<CharSequence>()

    val title = ObservableField<String>()
    val subtitle = ObservableField<String>()
    val description = ObservableField<CharSequence>()

    val isExpanded = ObservableBoolean(false)

    val departureDate = ObservableField<String>()
    val arrivalDate = ObservableField<String>()

    val isBrandVisible = ObservableBoolean(false)

    /**
     * When the trip is in the cart and not loading, this is false and the remove button is true;
     * while loading, both are false.
     */
    val isAddToCartButtonVisible: ObservableBoolean = object : ObservableBoolean(isInCart, isLoading) {
        override fun get(): Boolean = !isInCart.get() && !isLoading.get()
    }

    val isRemoveFromCartButtonVisible: ObservableBoolean = object : ObservableBoolean(isInCart, isLoading) {
        override fun get(): Boolean = isInCart.get() && !isLoading.get()
    }

    val isPerPassengerPrice = ObservableBoolean(false)
    // Re-evaluated when isPerPassengerPrice or isLoading changes
    val isPerPassengerTextVisible: ObservableBoolean = object : ObservableBoolean(isPerPassengerPrice, isLoading) {
        // isAddToCartEnabled is read on each get but is not a dependency, so changing it alone
        // notifies no view.
        override fun get(): Boolean = isPerPassengerPrice.get() && !isLoading.get() && cartFeatures.isAddToCartEnabled
    }

    /**
     * This only emits the event and leaves the cart change itself to observers; setting value must
     * happen on the main thread.
     */
    fun toggleCart() {
        if (isInCart.get()) mutableEvents.value = SingleEvent<Event>(Event.RemoveFromCart(tripUid))
        else mutableEvents.value = SingleEvent<Event>(Event.AddToCart(tripUid))
    }

    sealed class Event {
        data class AddToCart(val tripUid: String) : Event()

        data class RemoveFromCart(val tripUid: String) : Event()

        data class ShowBrandDetails(val brand: ParcelableTripBrand) : Event()

        data class PopulateRecycler(val legs: List<Leg>) : Event()
    }
}
