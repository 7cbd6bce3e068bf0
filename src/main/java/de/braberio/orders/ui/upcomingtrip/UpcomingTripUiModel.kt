/*
 * Drives the upcoming-trip card, where bindTrip fills the title, status label and QR bitmap and
 * swaps in the current order and trip, and checkCancellable and loadTripUpdates ask other services
 * to set the cancellation and update flags. Derived observables chain from isCardExpanded through
 * isCancelledVisible to the update hint and two margins, so expanding the card or storing a new
 * cancellation value refreshes all of them. A visible cancellation also hides ride tracking and
 * trip state.
 */
package de.braberio.orders.ui.upcomingtrip

import analytics.Analytics
import android.graphics.Bitmap
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import bitmaps.BitmapGenerator
import cancellation.CancellationChecker
import cancellationrequests.CancellationRequestFactory
import common.ResourceProvider
import de.braberio.orders.ui.rebooking.RebookingUrl
import designres.Dimens
import events.SingleEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import observables.onPropertyChanged
import orderinfo.PdfOrderInfoGetter
import orders.Order
import orders.OrderTrip
import rebooking.RebookingTextProvider
import ridetracking.RideTrackingUiModel
import tickets.TicketsRepository
import tracking.TrackingStateUiModel
import tripcard.TripStateUiModel
import tripcard.TripUpdateChecker
import tripfetch.UpcomingTripFetcher
import upcoming.UpcomingTripData

class UpcomingTripUiModel(
    private val tripActions: RideTrackingUiModel,
    private val tripStateHolder: TripStateUiModel,
    private val stationLocation: StationLocationUiModel,
    private val trackingState: TrackingStateUiModel,
    private val updateChecker: TripUpdateChecker,
    private val tripFetcher: UpcomingTripFetcher,
    private val stationRepository: BitmapGenerator,
    private val ticketFormatter: PdfOrderInfoGetter,
    private val orderTicketLoader: TicketsRepository,
    private val rebookingChecker: ResourceProvider,
    private val cancellationChecker: CancellationChecker,
    private val requestFactory: CancellationRequestFactory,
    private val tripDetailsNavigator: RebookingTextProvider,
    private val analytics: Analytics,
    private val ioDispatcher: CoroutineDispatcher
) {

    private var scope: CoroutineScope? = null

    /**
     * Both are lateinit, and checkCancellable and loadTripUpdates read them, so bindTrip or a
     * direct assignment must run first or access throws UninitializedPropertyAccessException.
     */
    lateinit var order: Order
    lateinit var orderTrip: OrderTrip
    private val navigationEventsLive = MutableLiveData<SingleEvent<Event>>()
    val navigationEvents: MutableLiveData<SingleEvent<Event>> = navigationEventsLive

    val isCardExpanded = ObservableBoolean(false)
    val statusLabel = ObservableField<String>()
    val tripTitle = ObservableField<String>()
    val qrCodeImage = ObservableField<Bitmap>()

    val isVisible = ObservableBoolean(true)

    val isCancelledVisible: ObservableBoolean
    val isUpdatedVisible: ObservableBoolean

    val cardTopMarginDimenResId: ObservableInt
    val ctaStartMarginDimenResId: ObservableInt

    init {
        // The stored value is ANDed with expansion, so a cancellation stored as true only shows
        // while the card is expanded, and expanding re-notifies everything depending on this flag.
        isCancelledVisible = object : ObservableBoolean(isCardExpanded) {
            override fun get() = super.get() && isCardExpanded.get()
        }
        // Nothing in this class switches these back on, so a later false leaves tracking and trip
        // state hidden.
        onPropertyChanged(isCancelledVisible) { isCancelled ->
            // A visible cancellation switches off the related flags
            if (isCancelled.get()) {
                tripActions.isVisible.set(false)
                tripStateHolder.isVisible.set(false)
            }
        }
        // Cancellation wins here, so while it is visible the update hint reads false even if true
        // was stored.
        isUpdatedVisible = object : ObservableBoolean(isCancelledVisible) {
            override fun get() = if (isCancelledVisible.get()) false else super.get()
        }
        // Cancelled and expanded gives spacer_24, otherwise spacer_8, and the same switch picks
        // spacer_16 or spacer_4 for the call-to-action margin below.
        cardTopMarginDimenResId = object : ObservableInt(isCancelledVisible) {
            override fun get() = when {
                isCancelledVisible.get() -> Dimens.flix_spacer_24
                else -> Dimens.flix_spacer_8
            }
        }
        ctaStartMarginDimenResId = object : ObservableInt(isCancelledVisible) {
            override fun get() = when {
                isCancelledVisible.get() -> Dimens.flix_spacer_16
                else -> Dimens.flix_spacer_4
            }
        }
    }

    /**
     * Skips the remote check for non-cancellable or inactive trips and stores false, otherwise it
     * stores the checker's answer for a request built from the current orderTrip.
     */
    suspend fun checkCancellable() {
        if (!orderTrip.isCancellable || !orderTrip.isActive) {
            isCancelledVisible.set(false)
            return
        }
        val request = requestFactory.createRequest(orderTrip)
        val isCancellable = cancellationChecker.isCancelled(request)
        isCancelledVisible.set(isCancellable)
    }

    /**
     * Clears the hint, then checks for a rebooking before and after refreshing tickets, and a
     * rebooking that is already known returns early without the refresh or the fetch.
     */
    suspend fun loadTripUpdates() {
        isUpdatedVisible.set(false)

        // Captured before a fetched trip can rebind order, and a null fetch keeps the old ids for
        // the second rebooking check.
        val previousOrder = order

        if (rebookingChecker.hasRebooking(order.uid, orderTrip.uid)) {
            isUpdatedVisible.set(true)
            return
        }

        orderTicketLoader.refreshTickets(previousOrder.uid, previousOrder.hash, false, false, true)
        val updatedTrip = tripFetcher.fetch()
        if (updatedTrip != null) bindTrip(updatedTrip)

        if (rebookingChecker.hasRebooking(order.uid, orderTrip.uid)) {
            isUpdatedVisible.set(true)
        }
    }

    fun startRideUpdates(transportNr: String?) {
        // A null or empty transport number starts no tracking.
        if (transportNr.isNullOrEmpty()) return
        tripActions.startTracking(transportNr)
    }

    /**
     * Updates the visible fields before replacing order and orderTrip, so if formatting or bitmap
     * creation throws, the old order stays bound.
     */
    fun bindTrip(freshTripData: UpcomingTripData) {
        statusLabel.set(ticketFormatter.formatLabel(freshTripData.orderTrip.departure))
        tripTitle.set(freshTripData.title)
        qrCodeImage.set(stationRepository.createBitmap(freshTripData.qrCodeData))

        this.order = freshTripData.order
        this.orderTrip = freshTripData.orderTrip
    }

    sealed class Event {
        data class GoToTripDetails(val orderUid: String, val orderTripUid: String) : Event()
        data class GoToManageTrip(val rebookingUrl: RebookingUrl) : Event()
        data class GoToQrCode(val orderNumber: String, val qrCode: Bitmap?, val isInternationalTrip: Boolean) : Event()
    }
}
