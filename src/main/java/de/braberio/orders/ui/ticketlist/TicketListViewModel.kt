/*
 * Builds the ticket list screen from cached orders and keeps it in step with a background sync.
 * invalidateTickets reads the cache, processes the orders and turns them into list items,
 * inserting a collapsible past-trips header. It posts the result to tickets. syncTickets sends
 * every non-past order to the sync repository, and on success it rebuilds the list silently. Item
 * callbacks report user actions as one-shot Navigation events. Several ObservableBooleans,
 * combined in isInProgress, track the loading and sync phases.
 */
package de.braberio.orders.ui.ticketlist

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import events.SingleEvent
import de.braberio.orders.ui.rebooking.RebookingUrl
import de.braberio.orders.ui.ticketlist.item.PastTripsHeaderItemUiModel
import ticketsync.SyncResult
import ticketsync.TicketSyncItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ticketorders.TicketOrder.Category
import orderrepository.GetCachedOrders
import orderrepository.OrdersCache
import orderrepository.OrdersSyncRepository
import orderrepository.TicketsFactory
import orderrepository.TicketsRepository
import ticketprocessing.TicketsProcessor
import session.SessionState
import ticketsstate.TicketsStateUiModel
import ticketitems.TicketItemUiModel.TicketItemUiModelFactory
import ticketitems.TicketListItem
import analytics.Analytics
import rebookingtext.RebookingTextProvider

class TicketListViewModel(
    val ordersSyncRepository: OrdersSyncRepository,
    val getCachedOrders: GetCachedOrders,
    val ticketsProcessor: TicketsProcessor,
    val rebookingTextProvider: RebookingTextProvider,
    val ticketsRepository: TicketsRepository,
    val ticketsFactory: TicketsFactory,
    val ordersCache: OrdersCache,
    val analytics: Analytics,

    val ticketItemUiModelFactory: TicketItemUiModelFactory,

    val pastTripsHeader: PastTripsHeaderItemUiModel,

    val ticketListStateUiModel: TicketListStateUiModel,
    val tripsStateUiModel: TicketsStateUiModel,

    sessionState: SessionState,

    val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val _tickets = MutableLiveData<List<TicketListItem>>()
    val tickets: LiveData<List<TicketListItem>> = _tickets

    private val _navigation = MutableLiveData<SingleEvent<Navigation>>()
    val navigation: LiveData<SingleEvent<Navigation>> = _navigation

    /**
     * Kept so that a new syncTickets call can cancel the sync still running.
     */
    private var syncJob: Job? = null

    val isSyncing = ObservableBoolean(false)
    val isLoading = ObservableBoolean(false)
    private val isRefreshing = ObservableBoolean(false)
    val isOffline = ObservableBoolean(false)
    private val isError = ObservableBoolean(false)

    private var hasPendingSync = false
    /**
     * Lists all five flags as dependencies, so it is re-read when any of them changes. It is true
     * while any one is set, and that includes isOffline and isError.
     */
    val isInProgress =
        object : ObservableBoolean(isSyncing, isLoading, isRefreshing, isOffline, isError) {
            override fun get(): Boolean =
                isSyncing.get() ||
                    isLoading.get() ||
                    isRefreshing.get() ||
                    isOffline.get() ||
                    isError.get()
        }

    fun invalidateTickets(isSilent: Boolean) {
        // Set before the coroutine starts, so the loading state shows at once rather than after
        // the dispatcher switch.
        isLoading.set(true)

        viewModelScope.launch(ioDispatcher) {
            val cachedOrders = getCachedOrders()
            val orders = ticketsProcessor.process(cachedOrders)

            ticketListStateUiModel.isEmpty.set(orders.isEmpty())

            val hasTrips = orders.isNotEmpty()

            // Gives tripsStateUiModel this ViewModel's scope before updateState runs on that
            // model's own dispatcher.
            tripsStateUiModel.scope = viewModelScope

            viewModelScope.launch(tripsStateUiModel.dispatcher) {
                tripsStateUiModel.updateState(hasTrips = hasTrips)
            }

            // Only a silent refresh resets the header: it expands only when every order is past.
            // For example, [future, past] collapses it, while [past, past] expands it. With no
            // orders, all() is true, so the header expands.
            if (isSilent) {
                pastTripsHeader.isExpanded.set(orders.all { it.type == Category.PAST })
            }

            val isPastTripsExpanded = pastTripsHeader.isExpanded.get()

            // Tracks whether the header is already in the list, so it goes in only once, before
            // the first past order.
            var isPastTripsHeaderAdded = false

            // The header goes before the first past trip; past trips are skipped while it is collapsed
            val tickets = mutableListOf<TicketListItem>().apply {
                orders.forEach { order ->
                    val isPastTrip = order.type == Category.PAST

                    if (isPastTripsHeaderAdded.not() && isPastTrip) {
                        add(pastTripsHeader)
                        isPastTripsHeaderAdded = true
                    }

                    // With the header collapsed, past orders are left out but the header stays. So
                    // [F1, P1, P2] becomes [F1, header] when collapsed and [F1, header, P1, P2]
                    // when expanded.
                    if (isPastTripsExpanded.not() && isPastTrip) return@forEach

                    // Each callback wraps its arguments in a SingleEvent of the matching
                    // Navigation type, so the screen acts on each tap once.
                    val item =
                        ticketItemUiModelFactory.create(
                            order = order,
                            callback = { orderUid, tripUid ->
                                _navigation.value =
                                    SingleEvent(Navigation.GoToTicketDetails(orderUid, tripUid))
                            },
                            manageTripCallback = { rebookingUrl ->
                                _navigation.value =
                                    SingleEvent(Navigation.GoToManageTrip(rebookingUrl))
                            },
                            deleteCallback = { orderUid, tripUid ->
                                _navigation.value =
                                    SingleEvent(Navigation.ShowDeleteTicketConfirmation(orderUid, tripUid))
                            },
                            bookAdditionalLuggageCallback = { url ->
                                _navigation.value =
                                    SingleEvent(Navigation.GoToBookAdditionalLuggage(url))
                            },
                        )

                    add(item)
                }
            }

            // postValue is needed because this runs on ioDispatcher. LiveData's setValue throws
            // when called off the main thread.
            _tickets.postValue(tickets)

            isLoading.set(false)
        }
    }

    /**
     * Cancelling the earlier job first stops overlapping syncs from racing on isSyncing and the
     * list.
     */
    fun syncTickets() {
        syncJob?.cancel()

        syncJob =
            viewModelScope.launch(ioDispatcher) {
                isSyncing.set(true)

                val cachedOrders = getCachedOrders()
                val orders = ticketsProcessor.process(cachedOrders)

                // Past orders are never synced. toSet drops entries that are equal, so duplicate
                // orders produce one sync request.
                val tickets =
                    orders
                        .filterNot { it.type == Category.PAST }
                        .map { order ->
                            TicketSyncItem(
                                orderUid = order.id,
                                orderSale = order.orderSale,
                                tripUid = order.tripUid,
                            )
                        }
                        .toSet()

                // With nothing to sync, this returns early, clears the flag and does not call the
                // repository.
                if (tickets.isEmpty()) {
                    isSyncing.set(false)
                    return@launch
                }

                val result = ordersSyncRepository.performTicketsSync(tickets, false)

                // A failure leaves the current list as it is. invalidateTickets starts its own
                // coroutine, so isSyncing is cleared before that rebuild finishes.
                when (result) {
                    is SyncResult.Failure -> Unit
                    is SyncResult.Success -> invalidateTickets(isSilent = true)
                }

                isSyncing.set(false)
            }
    }

    /**
     * Each subtype carries exactly the identifiers or URL that the screen needs to navigate or
     * show a dialog.
     */
    sealed class Navigation {
        data class GoToTicketDetails(
            val orderUid: String,
            val tripUid: String,
        ) : Navigation()

        data class ShowDeleteTicketConfirmation(
            val orderUid: String,
            val tripUid: String,
        ) : Navigation()

        data class GoToManageTrip(val rebookingUrl: RebookingUrl) : Navigation()

        data class GoToBookAdditionalLuggage(val url: RebookingUrl) : Navigation()

        data class GoToSeatReservation(val url: RebookingUrl) : Navigation()
    }
}
