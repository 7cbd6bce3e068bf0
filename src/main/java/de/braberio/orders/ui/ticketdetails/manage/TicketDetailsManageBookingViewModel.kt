/*
 * Puts a loaded order into the manage-booking UI model and the manage store. bindOrder passes the
 * scope, the order uid and the blocks with ids "rebooking" and "invoice" to their info block
 * models. It hands the whole order to the cancellation block and marks the UI model loaded. It
 * then sets the booking order number and flags that manage details should load. The init block
 * copies the loading state into orderTripInfoStore.
 */
package de.braberio.orders.ui.ticketdetails.manage

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bindingutils.onPropertyChanged
import kotlinx.coroutines.CoroutineDispatcher
import order.Order
import order.OrderTrip
import orderinfo.OrderTripInfoStore
import store.ManageStore

class TicketDetailsManageBookingViewModel(
    private val manageStore: ManageStore,
    private val uiModel: ManageBookingUiModel,
    private val orderTripInfoStore: OrderTripInfoStore,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    init {
        // Built with uiModel.loading as a dependency, so each change there fires the callback
        // below with the combined value.
        val isLoading = object : ObservableBoolean(uiModel.loading) {
            override fun get() = super.get() || uiModel.loading.get()
        }

        isLoading.onPropertyChanged {
            orderTripInfoStore.loading.value = it.get()
        }
    }

    private var loaded = false

    interface Factory {
        fun create(orderTripInfoStore: OrderTripInfoStore): TicketDetailsManageBookingViewModel
    }

    fun bindOrder(
        viewModel: TicketDetailsManageBookingViewModel,
        order: Order,
        orderTrip: OrderTrip
    ) {
        // Inside with, uiModel, manageStore and viewModelScope resolve to the viewModel argument,
        // not necessarily to this instance.
        with(viewModel) {
            val coroutineScope = viewModelScope

            uiModel.run {
                rebookingInfoBlock.bind(
                    coroutineScope,
                    order.orderUid,
                    order.orderInfoBlocks.find { it.id == "rebooking" }
                )
                cancellationInfoBlock.onOrderLoadedVM(coroutineScope, order)
                invoiceInfoBlock.bind(
                    coroutineScope,
                    order.orderUid,
                    order.orderInfoBlocks.find { it.id == "invoice" }
                )
                loaded.set(true)
            }

            manageStore.run {
                bookingOrder.set(order.orderNumber)
                shouldLoadManageDetails.set(true)
            }
        }
    }
}
