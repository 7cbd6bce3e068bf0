/*
 * Holds the observable state a ticket header binds to: order number, trip title, QR code bitmap
 * and visibility flags. It also turns a tap on the QR code into a navigation event. The order and
 * orderTrip fields must be assigned and a bitmap must be set before openQrCode runs, because it
 * reads all three.
 */
package de.braberio.orders.ui.ticketdetails

import android.graphics.Bitmap
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import events.SingleEvent
import pdf.PdfOrderInfoGetter
import entity.OrderTrip
import entity.Order
import kotlinx.coroutines.CoroutineDispatcher
import qrcode.GetQrCodeUrl
import analytics.Analytics
import usecase.BookingUseCase
import usecase.OrderUseCase
import tracking.Tracker

class TicketHeaderUiModel(
    private val resourceProvider: PdfOrderInfoGetter,
    private val getQrCodeUrl: GetQrCodeUrl,
    private val tracker: Tracker,
    private val bookingUseCase: BookingUseCase,
    private val orderUseCase: OrderUseCase,
    private val analytics: Analytics,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Only this class posts events; observers read them through the read-only
     * navigationEventsView.
     */
    private val navigationEvents = MutableLiveData<SingleEvent<NavigationEvent>>()
    val navigationEventsView: LiveData<SingleEvent<NavigationEvent>> = navigationEvents

    var isLoading = false
    val orderNumberText = ObservableField<String>()
    val tripTitleText = ObservableField<String>()
    val qrCodeBitmap = ObservableField<Bitmap>()
    val isQrCodeVisible = ObservableBoolean(true)
    /**
     * Registered as dependent on isQrCodeVisible, so bindings refresh when that flag changes. It
     * reports false whenever the QR code is visible and otherwise falls back to its own stored
     * value.
     */
    val isCancelled = object : ObservableBoolean(isQrCodeVisible) {
        override fun get() = if (isQrCodeVisible.get()) false else super.get()
    }

    lateinit var order: Order
    lateinit var orderTrip: OrderTrip

    fun openQrCode() {
        // An unassigned order or orderTrip throws UninitializedPropertyAccessException, and a
        // missing bitmap makes the !! throw NullPointerException.
        navigationEvents.value = SingleEvent(
            NavigationEvent.GoToQrCode(
                orderNumber = order.orderNumber,
                qrCode = qrCodeBitmap.get()!!,
                isInternationalTrip = orderTrip.isInternationalTrip
            )
        )
    }

    sealed class NavigationEvent {

        data class GoToQrCode(
            val orderNumber: String,
            val qrCode: Bitmap,
            val isInternationalTrip: Boolean
        ) : NavigationEvent()
    }
}
