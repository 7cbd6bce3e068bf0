/*
 * Turns search results into the list items, view states and events shown on a search-results
 * screen, and handles adding and removing trips from the cart. applyFilter filters and sorts the
 * trips held by searchFilter, then passes them to updateResults. updateResults maps each result to
 * a trip item, splits out early trips or a banner, and either publishes the list through
 * searchResults or switches to the no-result state with matching empty-screen content. Cart calls
 * share isLoading as a busy flag, run their work on ioDispatcher and return to mainDispatcher for
 * LiveData and observable updates. searchParams must be set before updateResults, addToCart or the
 * retry action run, and onCartChanged re-marks the published list whenever the cart changes.
 */
package de.braberio.search.ui.searchresult

import analytics.Analytics
import androidx.appcompat.widget.j_2
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import brand.Brand
import brand.BrandProvider
import cart.CartListener
import cart.CartStore
import cartanalytics.CartAction
import cartanalytics.CartChangedEvent
import cartdomain.AddTripToCartUseCase
import cartdomain.PriceCalculator
import cartdomain.RemoveTripFromCartUseCase
import cartmodel.Cart
import cartsync.CartUpdatedNotifier
import cartsync.RemoteConfig
import carttracking.AddToCartEvent
import com.google.android.play.core.appupdate.d_2
import com.garsatia.core.GarsatiaSDK
import common.TripDuration
import coordinates.toParcelableCoordinates
import d30.x_2
import de.braberio.brands.ui.entity.ParcelableTripBrand
import de.braberio.brands.ui.entity.ParcelableTripBrandUsp
import de.braberio.brands.ui.entity.ParcelableUspLink
import de.braberio.common.ui.entity.ParcelableOperator
import de.braberio.search.ui.searchresult.adapter.SearchResultListItem
import de.braberio.search.ui.searchresult.analytics.SnowPlowAddToCartVariant
import de.braberio.search.ui.searchresult.entity.ParcelableAmenity
import de.braberio.search.ui.searchresult.entity.ParcelableInterconnectionTransfer
import de.braberio.search.ui.searchresult.entity.ParcelableSearchParams
import de.braberio.search.ui.searchresult.entity.ParcelableSearchResultItem
import de.braberio.search.ui.searchresult.entity.ParcelableSearchTripStation
import de.braberio.search.ui.searchresult.entity.ParcelableTripDetails
import deeplink.DeeplinkTripStore
import emptyresults.AvailableDateFormatter
import emptyresults.AvailableDateShownEvent
import emptyresults.EmptyResultsContent
import errorview.ErrorState
import events.SingleEvent
import featureflags.BrandedTripsFeature
import features.FeatureToggles
import formatters.SearchFormatters
import fraud.TrackPageCallback
import html.htmlToSpanned
import java.util.TreeMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import operators.OperatorProvider
import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime
import pricelabel.PriceLabelFormatter
import products.toSelectedProducts
import resources.R
import resultfilter.DepartureComparator
import resultfilter.DurationComparator
import resultfilter.PriceComparator
import resultfilter.SearchResultsFilter
import resultitems.InterconnectionLineFormatter
import resultitems.SearchResultItemsMapper
import resultitems.TransferClick
import resultitems.TripDetailsClick
import resultstate.LoadSearchResults
import resultstate.SearchResultsViewState
import searchmodel.ConnectionType
import searchmodel.FilterSettings
import searchmodel.SearchResult
import searchmodel.SortOrder
import searchmodel.TransportFilter
import searchtracking.AddToCartOrigin
import searchtracking.AddToCartTracker
import searchtracking.EarlyTripsHiddenEvent
import searchtracking.EarlyTripsShownEvent
import searchtracking.SearchImpressionEvent
import searchtracking.SearchImpressionTracker
import searchtracking.TripClickTracker
import searchtracking.TripClickedEvent
import searchtracking.TripSelectedEvent
import serialization.JsonSerializer
import strings.StringProvider
import timeformat.formatTime
import timeformat.formatTimeRelative
import timeformat.isOnOrBefore
import timeutils.toDuration
import timeutils.toZonedDateTime
import timeutils.totalMinutes
import timeutils.zoneIdOf
import transport.MeanOfTransport
import tripitem.AmenitiesInfo
import tripitem.CapacityInfo
import tripitem.TransferInfo
import tripitem.TripHighlight
import tripitem.TripOperatorsInfo
import tripmodel.AddToCartResult
import tripmodel.RemoveFromCartResult
import tripmodel.Trip
import tripmodel.TripAvailability
import trips.TripRepository
import tripstatus.RemainingCapacity
import tripstatus.SeatAvailability

/**
 * ViewModel for the Search Results screen.
 * Manages the state for the list view, including loading, results, errors, and filters.
 */
class SearchResultsViewModel(
    private val tripRepository: TripRepository,
    private val resultMapper: SearchResultItemsMapper,
    private val searchFilter: SearchResultsFilter,
    private val tripSearchUseCase: AddTripToCartUseCase,
    private val cartRepository: RemoveTripFromCartUseCase,
    private val cartUpdated: CartUpdatedNotifier,
    private val cartStore: CartStore,
    private val analytics: Analytics,
    private val priceFormatter: PriceLabelFormatter,
    private val trackingMapper: TripClickTracker,
    private val addToCartUseCase: AddToCartTracker,
    private val deeplinkTracker: SearchImpressionTracker,
    private val remoteConfig: RemoteConfig,
    private val deeplinkTripStore: DeeplinkTripStore,
    private val stringResolver: StringProvider,
    private val dateFormatter: AvailableDateFormatter,
    private val operatorProvider: OperatorProvider,
    private val featureToggles: FeatureToggles,
    brandProvider: BrandProvider,
    private val serializer: JsonSerializer,
    private val spannableFactory: j_2,
    private val priceCalculator: PriceCalculator,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel(), CartListener {

    var hasTrainSelection = false

    /**
     * Once set to true by showEarlyTripsAction, updateResults stops hiding trips before 7:00;
     * nothing in this class sets it back to false.
     */
    private var earlyTripsShown = false

    /**
     * Read by addToCart, updateResults and the retry action, so it must be assigned first; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var searchParams: ParcelableSearchParams

    /**
     * Gates isLottieProgressVisible; this class never reassigns it, and it is not an observable
     * dependency, so changing it would not notify bindings.
     */
    private var isReady = true

    /**
     * Written only by updateResults when the list is non-empty; when a rebuild yields no items,
     * the previous list stays here while viewState moves to NO_RESULT.
     */
    private val _searchResults = MutableLiveData<List<SearchResultListItem>>()
    val searchResults: LiveData<List<SearchResultListItem>> = _searchResults

    /**
     * Each event is wrapped in SingleEvent and set through value, so every write happens on the
     * main thread: either from UI callbacks or inside withContext(mainDispatcher).
     */
    private val _navigationEvents = MutableLiveData<SingleEvent<SearchResultsEvent>>()
    val navigationEvents: LiveData<SingleEvent<SearchResultsEvent>> = _navigationEvents

    /**
     * Starts at PROGRESS, so isInProgress reads true until updateResults or the loader sets a
     * result, no-result or error state.
     */
    val viewState = ObservableField(SearchResultsViewState.PROGRESS)
    val isLoading = ObservableBoolean(false)

    /**
     * Passing viewState as a dependency makes this re-notify whenever viewState changes; get
     * recomputes the value instead of storing it.
     */
    val isInProgress = object : ObservableBoolean(viewState) {
        override fun get(): Boolean {
            return viewState.get() == SearchResultsViewState.PROGRESS
        }
    }

    /**
     * Evaluated once at construction; a later brand change is not reflected.
     */
    val isGreyhound: Boolean = brandProvider.getBrand() == Brand.Greyhound

    /**
     * Only isLoading is observed, so bindings refresh when loading toggles, and the result is true
     * only while isReady is also true.
     */
    val isLottieProgressVisible = object : ObservableBoolean(isLoading) {
        override fun get(): Boolean = isReady && isLoading.get()
    }

    val isResultListVisible = object : ObservableBoolean(viewState) {
        override fun get(): Boolean = viewState.get() == SearchResultsViewState.RESULT_LIST
    }

    val isSearchVisible = ObservableBoolean(false)

    /**
     * Read by isFilterButtonVisible but not registered as its dependency, so changing only this
     * field does not refresh the filter button.
     */
    val transportFilter = ObservableField(TransportFilter.ALL)

    val isFilterActive = ObservableBoolean(false)

    // Only exposes the stored content while the no-result state is shown
    val noResultsAction = object : ObservableField<EmptyResultsContent>(viewState) {
        // updateResults sets NO_RESULT before storing the content, so the stored value is visible
        // as soon as it is set.
        override fun get(): EmptyResultsContent? {
            return if (viewState.get() == SearchResultsViewState.NO_RESULT) super.get() else null
        }
    }

    /**
     * The visibility observable is true only in the ERROR state; the action relaunches
     * LoadSearchResults on ioDispatcher.
     */
    val retryAction = ErrorState(
        object : ObservableBoolean(viewState) {
            override fun get(): Boolean {
                val get: Boolean = viewState.get() == SearchResultsViewState.ERROR
                return get
            }
        }
    ) {
        // searchParams is read when the retry runs, not when this field is built, so it picks up
        // the latest parameters.
        val params = searchParams
        viewModelScope.launch(ioDispatcher, block = LoadSearchResults(this, params))
    }

    val filterState = ObservableField<FilterSettings>()
    /**
     * Visible with a results list whenever filter settings exist, or on the no-result screen only
     * when the train filter is active. For example, NO_RESULT with transportFilter ALL hides the
     * button even if settings exist.
     */
    val isFilterButtonVisible = object : ObservableBoolean(viewState, filterState) {
        override fun get(): Boolean {
            val get = viewState.get()
            val get2 = filterState.get()
            return get == SearchResultsViewState.RESULT_LIST && get2 != null ||
                    get == SearchResultsViewState.NO_RESULT && transportFilter.get() == TransportFilter.TRAIN && get2 != null
        }
    }
    /**
     * Read by updateResults to decide whether to send a search impression; this class never sets
     * it.
     */
    val hasTrips = ObservableBoolean(false)
    /**
     * Set to true after a non-empty list has been published.
     */
    val hasFilters = ObservableBoolean(false)
    /**
     * True only when both hasTrips and hasFilters are true, and it re-notifies when either one
     * changes.
     */
    val hasImpressions = object : ObservableBoolean(hasTrips, hasFilters) {
        override fun get(): Boolean = hasTrips.get() && hasFilters.get()
    }
    /**
     * Set to true after a trip is added from the list (validateEarlyTrip false) and never cleared
     * here.
     */
    val showEarlyTripsVisible = ObservableBoolean(false)

    /**
     * Re-applies in-cart flags to the items already shown; a null or empty list is skipped because
     * there is nothing to mark.
     */
    override fun onCartChanged(cart: Cart) {
        if (!_searchResults.value.isNullOrEmpty()) {
            markTripsInCart(_searchResults.value!!, cart)
        }
    }

    /**
     * Detaches from cartUpdated.listeners so the notifier stops calling onCartChanged on a cleared
     * ViewModel.
     */
    public override fun onCleared() {
        cartUpdated.listeners.remove(this)
    }

    /**
     * isLoading acts as a busy guard: a call made while another add or remove is in flight returns
     * at once and is dropped. validateEarlyTrip is true on the deeplink path, where success opens
     * the cart. Otherwise success reports TripAddedToCart and reveals the early-trips control.
     */
    fun addToCart(tripUid: String, validateEarlyTrip: Boolean, origin: AddToCartOrigin) {
        if (isLoading.get()) return
        isLoading.set(true)
        viewModelScope.launch(ioDispatcher) {
            // Passenger and product selection comes from searchParams, so it must already be set.
            val products = toSelectedProducts(searchParams.selectedProductTypes)
            val result = tripSearchUseCase.addToCart(tripUid, products)

            // The result is handled on mainDispatcher because LiveData.value and the observable
            // fields are updated here.
            withContext(mainDispatcher) {
                if (result == AddToCartResult.Success) {
                    if (validateEarlyTrip) {
                        _navigationEvents.value = SingleEvent(SearchResultsEvent.OpenCart)
                    } else {
                        showEarlyTripsVisible.set(true)
                        _navigationEvents.value = SingleEvent(SearchResultsEvent.TripAddedToCart(searchParams.departureDate))
                    }

                    // The busy flag is cleared before tracking, so the tracking below does not
                    // hold up later cart actions.
                    isLoading.set(false)

                    // Logic after successful add to cart (tracking)
                    val items = _searchResults.value
                    // Tracking runs only if the trip is still in the published list and also
                    // present in the cart from the tracker's store; otherwise success is not
                    // tracked.
                    if (items != null) {
                        val item = items.filterIsInstance<SearchResultListItem.Trip>()
                            .find { it.item.tripUid == tripUid }
                        if (item != null) {
                            // Null brands are skipped, and the names are joined with "#" below.
                            // For example, brands A and B give "A#B".
                            val brandNames = item.item.brands.mapNotNull { it?.brandName }
                            val tracker = addToCartUseCase
                            val cart = tracker.cartStore.getCart()
                            if (cart != null) {
                                val cartItems = cart.items
                                val cartItem = cartItems[tripUid]
                                if (cartItem != null) {
                                    // The return date is sent only for a round trip with more than
                                    // one cart item, for example an outbound and a return trip.
                                    val hasSeveralTrips = cartItems.size > 1
                                    val departureStation = cartItem.departureStation
                                    val cityNameProvider = tracker.cityNameProvider
                                    val fromCity = cityNameProvider.getName(departureStation.id)
                                    val arrivalStation = cartItem.arrivalStation
                                    val toCity = cityNameProvider.getName(arrivalStation.id)
                                    val cityCode = tracker.cityCodeProvider.getCode(arrivalStation.id)
                                    val market = tracker.marketMapper.map(cityCode)
                                    val brands = brandNames.joinToString("#")
                                    val searchOptions = tracker.searchOptionsProvider.getOptions()
                                    val returnDate =
                                        if (searchOptions.isRoundTrip && hasSeveralTrips) searchOptions.returnDate else null
                                    val eventParams = AddToCartEvent.Params(
                                        tripUid,
                                        departureStation.id,
                                        arrivalStation.id,
                                        fromCity,
                                        toCity,
                                        departureStation.name,
                                        arrivalStation.name,
                                        brands,
                                        d_2.G0(cartItem.departure),
                                        returnDate,
                                        market,
                                        cartItem.adults,
                                        cartItem.price
                                    )
                                    val sessionProvider = tracker.sessionProvider
                                    // Three events follow in order: AddToCartEvent, a
                                    // CartChangedEvent with action ADD, and a conversion hit for
                                    // the search results page.
                                    tracker.analytics.track(
                                        AddToCartEvent(eventParams, sessionProvider.getSession().id, tracker.trackingPlatform)
                                    )
                                    val route = androidx.fragment.app.n_2.j(fromCity, " - ", toCity)
                                    // Revenue uses the cart item's total, while AddToCartEvent
                                    // above carries cartItem.price.
                                    val revenue = cartItem.total.toFloat()
                                    // Children count toward passengers here. For example, 2 adults
                                    // and 1 child give 3.
                                    val passengerCount = cartItem.adults + cartItem.children
                                    val sessionId = sessionProvider.getSession().id
                                    // The reservation id and origin value are sent as a JSON
                                    // string in the CartChangedEvent variant field.
                                    val variant = SnowPlowAddToCartVariant(cart.reservation.id, origin.value)
                                    val serializedVariant =
                                        tracker.serializer.toJson(SnowPlowAddToCartVariant::class.java, variant)
                                    tracker.analytics.track(
                                        CartChangedEvent(
                                            CartAction.ADD,
                                            tripUid,
                                            route,
                                            revenue,
                                            passengerCount,
                                            sessionId,
                                            null,
                                            brands,
                                            serializedVariant
                                        )
                                    )
                                    tracker.conversionTracker.track("Search Results", "trip")
                                }
                            }
                        }
                    }
                } else {
                    // A failed add only clears the busy flag; no event is emitted and nothing is
                    // tracked.
                    isLoading.set(false)
                }
            }
        }
    }

    /**
     * Uses the same isLoading guard as addToCart, so add and remove calls never overlap from this
     * ViewModel.
     */
    fun removeFromCart(tripUid: String) {
        if (isLoading.get()) return
        isLoading.set(true)
        viewModelScope.launch(ioDispatcher) {
            val useCase = cartRepository
            val cart = useCase.cartStore.getCart()
            val reservationId = cart?.reservation?.id
            val reservationToken = cart?.reservation?.token
            // Removal is attempted only when the cart has both a non-empty reservation id and a
            // non-empty token; in either case the method afterwards only clears isLoading.
            if (!reservationId.isNullOrEmpty() && !reservationToken.isNullOrEmpty()) {
                useCase.removeTrip(reservationId, reservationToken, tripUid)
            } else {
                RemoveFromCartResult.Failure("reservationId or reservationToken is null")
            }

            withContext(mainDispatcher) {
                isLoading.set(false)
            }
        }
    }

    /**
     * Builds the list shown on screen from searchFilter.filterableTrips: it filters, sorts, stores
     * the result in searchFilter.filteredTrips, and hands it to updateResults.
     */
    fun applyFilter(filter: FilterSettings) {
        // The settings are stored even if the early return below fires, so the filter button and
        // showEarlyTripsAction can use them later.
        filterState.set(filter)

        val resultsFilter = searchFilter
        if (!resultsFilter.isInitialized) return
        val departureIds = SearchResultsFilter.selectedStationIds(filter.departureStations)
        val arrivalIds = SearchResultsFilter.selectedStationIds(filter.arrivalStations)
        // Station filtering applies only when both a departure and an arrival selection exist. For
        // example, picking only departure stations filters by neither.
        val filterByStations = departureIds.isNotEmpty() && arrivalIds.isNotEmpty()
        val filteredTrips = resultsFilter.filterableTrips.filter { result ->
            val connectionType = filter.connectionType
            // A trip passes if it has no transfers or the filter is not DIRECT, and if the station
            // check allows its stations. Only then is the transport check applied.
            if ((connectionType != ConnectionType.DIRECT || !result.trip.hasTransfers) &&
                !(filterByStations && (!departureIds.contains(result.departureStation.id) ||
                        !arrivalIds.contains(result.arrivalStation.id)))
            ) {
                // Under the TRAIN filter every "#"-separated leg must map to TRAIN. For example,
                // "train#bus" is dropped, while any other filter keeps all trips that pass the
                // checks above.
                val transports = Regex("#").split(result.trip.meansOfTransport).map { TransportFilter.fromValue(it) }
                if (filter.transportFilter == TransportFilter.TRAIN) {
                    transports.all { it == TransportFilter.TRAIN }
                } else {
                    true
                }
            } else {
                false
            }
        }
        val comparator: Comparator<SearchResult> = when (filter.sortOrder) {
            SortOrder.DEPARTURE -> DepartureComparator()
            SortOrder.DURATION -> DurationComparator()
            SortOrder.PRICE -> PriceComparator()
        }
        // Stored on searchFilter so the sorted, filtered list is what later rebuilds start from.
        resultsFilter.filteredTrips = filteredTrips.sortedWith(comparator)
        updateResults(resultsFilter.filteredTrips)
    }

    /**
     * Maps each result to a trip item with highlight, price texts, details, transfer, capacity and
     * amenity info. It then arranges the items, publishes them or an empty state, and triggers
     * cart marking, deeplink handling and impression tracking. Results keep the order of the given
     * list.
     */
    fun updateResults(list: List<SearchResult>) {
        // True when a trip of another brand than the app's own is among the results
        val hasOtherBrandTrips = if (featureToggles.isEnabled(BrandedTripsFeature)) {
            val brandNames = list.map { result -> result.trip.brands.mapNotNull { it?.brandName } }.flatten().toSet()
            // Brands are compared by name with case ignored, so "greyhound" matches the enum name
            // Greyhound.
            val brand = operatorProvider.brandProvider.getBrand()
            brandNames.any { !brand.name.equals(it, ignoreCase = true) }
        } else {
            false
        }

        // These callbacks are shared by every item and act on the trip UID at click time.
        val onAddToCartClick = { trip: SearchResultListItem.Trip ->
            addToCart(trip.item.tripUid, false, AddToCartOrigin.SEARCH_RESULT)
        }

        val onRemoveFromCartClick = { trip: SearchResultListItem.Trip ->
            removeFromCart(trip.item.tripUid)
        }

        // The navigation event is emitted before tracking. The page-tracking call runs only when
        // garsatiaTracking is enabled.
        val onTripClick = { searchResultItem: ParcelableSearchResultItem, source: TripClickTracker.Source ->
            val title = SearchFormatters.searchTabTitleFormatter.format(searchParams.departureDate)
            _navigationEvents.value =
                SingleEvent(SearchResultsEvent.ShowTripDetails(searchResultItem, title, hasOtherBrandTrips))
            val params = searchParams
            val tracker = trackingMapper
            val transferType = searchResultItem.transferType
            val cityFromSlug = params.cityFromSlug
            val cityToSlug = params.cityToSlug
            tracker.analytics.track(TripSelectedEvent(source, transferType))
            tracker.analytics.track(TripClickedEvent(source))
            val contentType = "$cityFromSlug - $cityToSlug"
            if (tracker.garsatiaTracking.isEnabled()) {
                GarsatiaSDK.getSharedInstance(TrackPageCallback(contentType))
            }
        }

        val mapper = resultMapper
        // Sold-out trips are excluded from the lowest price, the shortest duration and the
        // highlight counts, but every result is still mapped below.
        val bookableResults = list.filter { !it.trip.isSoldOut }
        val lowestPrice = mapper.priceCalculator.lowestPrice(bookableResults, null)
        // The 0:00 fallback never produces a highlight, because highlightFastest is false with
        // fewer than two bookable results.
        val shortestDuration = if (bookableResults.isEmpty()) {
            TripDuration(0, 0)
        } else {
            bookableResults.minByOrNull { totalMinutes(it.trip.duration) }!!.trip.duration
        }
        val showTotalPrice = mapper.totalPriceToggle.isEnabled()
        // Highlight only when the cheapest or fastest group is small enough to stand out
        val highlightCheapest = if (bookableResults.size > 1) {
            // Groups are keyed by price and ordered by the TreeMap. For example, prices 10, 10 and
            // 15 give two groups whose cheapest holds 2 trips, so highlighting is on. Four trips
            // at 10 plus one at 15 turn it off, and all-equal prices give one group and also turn
            // it off.
            val resultsByPrice = TreeMap(bookableResults.groupBy { it.trip.price })
            resultsByPrice.size != 1 && resultsByPrice[resultsByPrice.firstKey()]!!.size <= 3
        } else {
            false
        }
        val highlightFastest = if (bookableResults.size > 1) {
            // Same rule as for price, keyed by total minutes, so 1:30 and 0:90 would fall in the
            // same group.
            val resultsByDuration = TreeMap(bookableResults.groupBy { totalMinutes(it.trip.duration) })
            resultsByDuration.size != 1 && resultsByDuration[resultsByDuration.firstKey()]!!.size <= 3
        } else {
            false
        }

        val stringProvider = mapper.stringProvider
        val items = list.mapIndexed { index, result ->
            val trip = result.trip
            // CHEAPEST takes precedence over FASTEST. The comparison also runs for sold-out trips,
            // so a sold-out trip with the lowest bookable price matches too.
            val highlight = if (trip.price == lowestPrice && highlightCheapest) {
                TripHighlight.CHEAPEST
            } else if (trip.duration == shortestDuration && highlightFastest) {
                TripHighlight.FASTEST
            } else {
                TripHighlight.DEFAULT
            }
            val itemMapper = mapper.itemMapper
            // The transport string is split on "#". For example, "bus#train" gives two entries,
            // one per leg.
            val meansOfTransport = Regex("#").split(trip.meansOfTransport).map { MeanOfTransport.fromValue(it) }
            val totalPrice = trip.totalPrice
            val price = trip.price
            // showTotalPrice picks totalPrice over price consistently for the text, the span and
            // the label.
            val priceText = if (showTotalPrice) {
                itemMapper.priceFormatter.format(totalPrice)
            } else {
                itemMapper.priceFormatter.format(price)
            }
            val priceSpan = if (showTotalPrice) {
                j_2.h(itemMapper.priceSpanFactory, totalPrice)
            } else {
                j_2.h(itemMapper.priceSpanFactory, price)
            }
            val priceLabel = if (showTotalPrice) {
                itemMapper.priceLabelFormatter.format(totalPrice)
            } else {
                itemMapper.priceLabelFormatter.format(price)
            }
            val duration = trip.duration
            // Minutes are zero-padded. For example, 2 hours 5 minutes gives "2:05".
            val durationText = String.format("%d:%02d", duration.hours, duration.minutes)
            val departure = trip.departure
            val departureText = formatTime(departure)
            val departureDateTime = d_2.J0(departure)
            val arrival = trip.arrival
            // Arrival and transfer times are formatted relative to the trip's departure.
            val arrivalText = formatTimeRelative(departure, arrival)
            val arrivalDateTime = d_2.J0(arrival)
            val from = result.departureStation
            val departureStation = ParcelableSearchTripStation(
                from.id, from.code, from.name, from.address, toParcelableCoordinates(from.coordinates), from.timeZone
            )
            val to = result.arrivalStation
            val arrivalStation = ParcelableSearchTripStation(
                to.id, to.code, to.name, to.address, toParcelableCoordinates(to.coordinates), to.timeZone
            )
            val durationFormatter = itemMapper.durationFormatter
            val context = itemMapper.context
            val interconnections = trip.interconnections.map { transfer ->
                val transferDuration = transfer.duration
                // Each transfer is shown relative to the trip's departure, and its duration is
                // formatted twice: once inside the localized message and once on its own.
                ParcelableInterconnectionTransfer(
                    formatTimeRelative(departure, transfer.arrival),
                    formatTimeRelative(departure, transfer.departure),
                    context.getString(
                        R.string.trip_details_interconnection_message,
                        durationFormatter.format(toDuration(transferDuration))
                    ),
                    transfer.stationName,
                    d_2.J0(transfer.arrival),
                    d_2.J0(transfer.departure),
                    durationFormatter.format(toDuration(transferDuration))
                )
            }
            val operators = trip.operators.map { ParcelableOperator(it.name) }
            val amenities = trip.amenities.map { segment ->
                segment.map { ParcelableAmenity(it.type, it.description) }
            }
            val details = ParcelableTripDetails(
                departureText,
                departureDateTime,
                arrivalText,
                arrivalDateTime,
                departureStation,
                arrivalStation,
                trip.hasTransfers,
                interconnections,
                operators,
                trip.segmentWarnings,
                amenities,
                trip.segmentInfos,
                durationFormatter.format(toDuration(duration))
            )
            // A trip with no capacity value maps to UNAVAILABLE.
            val remainingCapacity = when (trip.remainingCapacity) {
                null -> RemainingCapacity.UNAVAILABLE
                Trip.Capacity.LOW -> RemainingCapacity.LOW
                Trip.Capacity.MEDIUM -> RemainingCapacity.MEDIUM
                Trip.Capacity.HIGH -> RemainingCapacity.HIGH
            }
            // Used as the item's has-price flag; it is false only when the formatter returns null.
            val hasPrice = priceText != null
            val durationLabel = context.getString(R.string.duration_hrs, durationText)
            val notice = trip.notice?.let { htmlToSpanned(it) }
            // Gives an empty string with no transfers; otherwise one formatted line per transfer,
            // joined with newlines.
            val interconnectionsText = if (trip.interconnections.isEmpty()) {
                ""
            } else {
                trip.interconnections.joinToString("\n", transform = InterconnectionLineFormatter(context, itemMapper))
            }
            // Null brands are kept in place here, and only dropped when the brand items are built
            // below.
            val brands = trip.brands.map { brand ->
                if (brand != null) {
                    ParcelableTripBrand(
                        brand.id,
                        brand.title,
                        brand.tags,
                        brand.logoUrl,
                        brand.brandName,
                        brand.colorCode,
                        brand.usps.map { usp ->
                            val link = usp.link?.let { ParcelableUspLink(it.text, it.url) }
                            ParcelableTripBrandUsp(usp.icon, usp.title, usp.description, link)
                        }
                    )
                } else {
                    null
                }
            }
            val availability = when (trip.availability) {
                TripAvailability.FULL -> SeatAvailability.FULL
                TripAvailability.AVAILABLE -> SeatAvailability.AVAILABLE
                TripAvailability.PARTIALLY -> SeatAvailability.PARTIALLY
            }
            val item = ParcelableSearchResultItem(
                trip.uid,
                details,
                remainingCapacity,
                trip.transferType,
                priceSpan,
                priceLabel,
                priceText,
                hasPrice,
                durationLabel,
                trip.isSoldOut,
                trip.rideUid,
                trip.lineCode,
                notice,
                interconnectionsText,
                meansOfTransport,
                brands,
                availability
            )

            val tripDetails = item.tripDetails
            val operatorItems = tripDetails.operators.map { mapper.operatorMapper.map(it) }
            val brandItems = item.brands.filterNotNull().map { mapper.brandMapper.map(it, ::showBrandDetails) }
            // True if any segment carries a warning.
            val hasWarnings = tripDetails.segmentWarnings.any { it }
            val operatorsInfo = TripOperatorsInfo(
                mapper.stringProvider,
                operatorItems,
                brandItems,
                hasOtherBrandTrips,
                hasWarnings,
                tripDetails,
                TripDetailsClick(onTripClick, item)
            )

            val itemMeansOfTransport = item.meansOfTransport
            // The transfer count is the number of legs minus one. For example, [BUS, TRAIN] gives
            // 1 transfer, and an empty list gives no text.
            val transfersText = if (itemMeansOfTransport.isNotEmpty()) {
                mapper.pluralsProvider.getQuantityString(
                    R.plurals.search_results_number_of_transfers,
                    item.meansOfTransport.size - 1
                )
            } else {
                null
            }
            val transferInfo = TransferInfo(
                mapper.stringProvider,
                item.transferType,
                transfersText,
                itemMeansOfTransport,
                TransferClick(onTripClick, item)
            )

            val capacityInfo = CapacityInfo()
            val hasNotice = !item.notice.isNullOrBlank()
            val itemCapacity = item.remainingCapacity
            // The low-capacity badge shows only for LOW capacity on a trip that is not sold out
            // and has no notice.
            capacityInfo.isLowCapacityVisible.set(
                itemCapacity == RemainingCapacity.LOW && !item.isSoldOut && !hasNotice
            )
            capacityInfo.remainingCapacity.set(itemCapacity)

            val firstSegmentAmenities = x_2.S1(trip.amenities)
            val commonAmenities = if (firstSegmentAmenities != null) {
                firstSegmentAmenities.intersect(x_2.R1(trip.amenities))
            } else {
                x_2.L1(trip.amenities).toSet()
            }
            // Built from the amenities computed above and whether the trip is sold out.
            val amenitiesInfo = AmenitiesInfo(commonAmenities, item.isSoldOut)

            // DEFAULT gets an empty label.
            val highlightText = when (highlight) {
                TripHighlight.DEFAULT -> ""
                TripHighlight.CHEAPEST -> stringProvider.getString(R.string.search_result_lowest_price)
                TripHighlight.FASTEST -> stringProvider.getString(R.string.search_result_fastest_trip)
            }
            // The same high-occupancy text is passed to every trip, whatever its capacity.
            val occupancyText = stringProvider.getString(R.string.search_results_trip_occupancy_high)
            SearchResultListItem.Trip(
                item,
                index,
                operatorsInfo,
                transferInfo,
                capacityInfo,
                amenitiesInfo,
                onAddToCartClick,
                onRemoveFromCartClick,
                highlight,
                highlightText,
                occupancyText,
                showTotalPrice
            )
        }

        // all() is true on an empty list, so a trip with no transport legs counts as train-only.
        val trainOnlyTrips = ArrayList<SearchResultListItem.Trip>()
        val otherTrips = ArrayList<SearchResultListItem.Trip>()
        for (item in items) {
            if (item.transferInfo.meansOfTransport.all { it == MeanOfTransport.TRAIN }) {
                trainOnlyTrips.add(item)
                continue
            }
            otherTrips.add(item)
        }

        var resultItems: List<SearchResultListItem> = otherTrips
        // If any train-only trip exists, every item is shown in its original order and no
        // early-trip hiding happens. Otherwise, the list shown is the other trips.
        if (trainOnlyTrips.isEmpty()) {
            val hasTrainTrip = otherTrips.any { trip ->
                trip.transferInfo.meansOfTransport.any { it == MeanOfTransport.TRAIN }
            }
            // Hide trips departing before 7:00 behind a header when enough later trips remain
            if (!earlyTripsShown && otherTrips.size > 5 && !hasTrainTrip) {
                val laterTrips = otherTrips.filter {
                    // The hour is read in the departure's own zone, so 06:59 counts as early and
                    // 07:00 does not.
                    toZonedDateTime(it.item.tripDetails.departureDateTime).hour >= 7
                }
                // Takes the first later trip in list order and checks whether it has already
                // departed in its own zone; with no later trips this is true, so nothing is
                // hidden.
                val firstLaterTripPassed = if (laterTrips.isNotEmpty()) {
                    val dateTime = laterTrips[0].item.tripDetails.departureDateTime
                    val now = ZonedDateTime.now(Clock.system(zoneIdOf(dateTime)))
                    isOnOrBefore(toZonedDateTime(dateTime), now)
                } else {
                    true
                }
                val hiddenCount = otherTrips.size - laterTrips.size
                // For example, 8 trips with 2 before 7:00 and a first later trip still ahead give
                // a header counting 2 hidden and 6 shown, followed by those 6 trips.
                if (!firstLaterTripPassed && laterTrips.size >= 5 && hiddenCount != 0) {
                    mapper.analytics.track(EarlyTripsHiddenEvent())
                    val header = SearchResultListItem.EarlyTripsHeader(
                        ::showEarlyTripsAction,
                        hiddenCount,
                        laterTrips.size,
                        stringProvider
                    )
                    val visibleItems = mutableListOf<SearchResultListItem>(header)
                    visibleItems.addAll(laterTrips)
                    resultItems = visibleItems
                }
            }
        } else {
            resultItems = items
        }
        if (resultItems.isNotEmpty() && mapper.bannerToggle.isEnabled()) {
            // The banner goes first, and only when there is something to show, so it never turns
            // an empty result into a non-empty one.
            resultItems = resultItems.toMutableList().apply { add(0, SearchResultListItem.InfoBanner) }
        }

        if (resultItems.isEmpty()) {
            // A list shorter than allTrips means filters removed trips. For example, 3 of 10 leads
            // to the modify-filters message, which takes precedence over the next-available-date
            // and change-date messages.
            val isFiltered = list.size < searchFilter.allTrips.size
            val nextAvailableDate = searchFilter.nextAvailableDate
            // The state is set before the content because noResultsAction returns its content only
            // while in NO_RESULT.
            viewState.set(SearchResultsViewState.NO_RESULT)
            if (isFiltered) {
                noResultsAction.set(
                    EmptyResultsContent(
                        R.string.search_results_empty_results_title,
                        stringResolver.getString(R.string.search_results_empty_results_desc_for_filters),
                        stringResolver.getString(R.string.search_results_empty_results_desc_for_filters),
                        R.string.search_results_empty_results_action_modify_filters,
                        stringResolver.getString(R.string.search_results_empty_results_action_modify_filters),
                        OpenFiltersAction(this)
                    )
                )
            } else if (nextAvailableDate != null) {
                noResultsAction.set(
                    EmptyResultsContent(
                        R.string.search_results_empty_results_title_no_trips_on_selected_date,
                        dateFormatter.format(
                            R.string.search_results_empty_results_desc_available_departure_date,
                            nextAvailableDate
                        ),
                        dateFormatter.format(
                            R.string.accessibility_search_results_empty_results_desc_available_departure_date,
                            nextAvailableDate
                        ),
                        R.string.search_results_empty_results_action_see_trips,
                        dateFormatter.format(
                            R.string.accessibility_search_results_empty_results_action_see_trips,
                            nextAvailableDate
                        ),
                        ShowAvailableDateAction(this, nextAvailableDate)
                    )
                )
                // Tracked only when the next-available-date suggestion is shown.
                analytics.track(AvailableDateShownEvent())
            } else {
                noResultsAction.set(
                    EmptyResultsContent(
                        R.string.search_results_empty_results_title,
                        stringResolver.getString(R.string.search_results_empty_results_desc_for_date),
                        stringResolver.getString(R.string.accessibility_search_results_empty_results_desc_for_date),
                        R.string.search_results_empty_results_action_search_tickets,
                        stringResolver.getString(R.string.accessibility_search_results_empty_results_action_search_tickets),
                        ChangeDateAction(this)
                    )
                )
            }
        } else {
            val cart = cartStore.getCart()
            // Cart flags are applied before the list is published, so the first render already
            // shows which trips are in the cart.
            if (cart != null) {
                markTripsInCart(resultItems, cart)
            }
            _searchResults.value = resultItems
            viewState.set(SearchResultsViewState.RESULT_LIST)
            val params = searchParams
            // Only "adult" and "children" entries count. For example, 1 adult and 1 child give 2,
            // so every trip is marked multi-passenger.
            var totalPassengers = 0
            for (type in params.selectedProductTypes) {
                if (type.type != "adult" && type.type != "children") {
                    continue
                }
                totalPassengers += type.count
            }
            for (trip in resultItems.filterIsInstance<SearchResultListItem.Trip>()) {
                trip.isMultiPassenger.set(totalPassengers > 1)
            }

            // A trip opened through a deeplink is added to the cart once it shows up
            val deeplinkStore = deeplinkTripStore
            // The stored UID is cleared whether or not a matching trip is found, so each
            // deeplinked trip is tried once. The add is dropped if another cart action is still
            // loading.
            if (!deeplinkStore.tripUid.isNullOrBlank()) {
                val matchingTrip = resultItems.filterIsInstance<SearchResultListItem.Trip>().find { trip ->
                    val uid = trip.item.tripUid
                    check(!deeplinkStore.tripUid.isNullOrBlank()) { "You should set before you get" }
                    uid == deeplinkStore.tripUid!!
                }
                if (matchingTrip != null) {
                    addToCart(matchingTrip.item.tripUid, true, AddToCartOrigin.DEEPLINK)
                }
                deeplinkStore.tripUid = null
            }

            // The impression uses the first entry of the given list, which can be an early trip
            // that is hidden behind the header.
            if (hasTrips.get()) {
                val firstResult = list[0]
                val searchParams1 = searchParams
                val tracker = deeplinkTracker
                val sessionId = tracker.sessionProvider.getSession().id
                val trip = firstResult.trip
                val outboundDate = d_2.G0(trip.departure)
                // The return date is included only for round-trip searches.
                val returnDate = if (searchParams1.isRoundTrip) searchParams1.returnDate else null
                val cityCode = tracker.cityCodeProvider.getCode(searchParams1.toCityId)
                val market = tracker.marketMapper.map(cityCode)
                // This sums the counts of the matching product types. For example, 2 adults and 1
                // child give 3 here.
                val passengerCount = searchParams1.selectedProductTypes.filter {
                    it.type == "adult" || it.type == "children"
                }.sumOf { it.count }
                val payload = SearchImpressionEvent.Payload(
                    trip.uid,
                    searchParams1.fromCityId,
                    searchParams1.toCityId,
                    searchParams1.cityFromSlug,
                    searchParams1.cityToSlug,
                    firstResult.departureStation.name,
                    firstResult.arrivalStation.name,
                    outboundDate,
                    returnDate,
                    market,
                    passengerCount,
                    trip.price
                )
                tracker.analytics.track(SearchImpressionEvent(tracker.trackingPlatform, sessionId, payload))
            }
            hasFilters.set(true)
        }
    }

    /**
     * Passed to the brand mapper for each item, so tapping a brand emits a ShowBrandDetails event.
     */
    private fun showBrandDetails(brand: ParcelableTripBrand) {
        _navigationEvents.value = SingleEvent(SearchResultsEvent.ShowBrandDetails(brand))
    }

    /**
     * Invoked from the early-trips header. The event is tracked after the list is rebuilt.
     */
    private fun showEarlyTripsAction() {
        earlyTripsShown = true
        // This rebuilds with the current filter, or from allTrips when none applies. Because
        // earlyTripsShown is already true, the before-7:00 split is skipped.
        val filter = filterState.get()
        if (filter != null && searchFilter.isInitialized) {
            applyFilter(filter)
        } else {
            updateResults(searchFilter.allTrips)
        }
        analytics.track(EarlyTripsShownEvent())
    }

    companion object {
        @JvmStatic
        fun markTripsInCart(items: List<SearchResultListItem>, cart: Cart) {
            val trips = items.filterIsInstance<SearchResultListItem.Trip>()
            for (trip in trips) {
                trip.isInCart.set(false)
            }
            for (tripUid in cart.items.keys) {
                val trip = trips.find { it.item.tripUid == tripUid }
                trip?.isInCart?.set(true)
            }
        }
    }
}
