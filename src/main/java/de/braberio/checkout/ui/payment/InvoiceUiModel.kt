/*
 * Manages the invoice toggle and the invoice address line. updateInvoiceVisibility shows the
 * toggle when session.e() is true and copies the stored invoiceRequested value into
 * isInvoiceRequested. Each change of that toggle records the value in invoiceAnalytics, may emit
 * an InvoiceAddressRequested event, and recomputes address visibility. updateAddressVisibility
 * shows the name from invoiceNameInput only when a current address exists, the name is non-blank,
 * session.e() holds and the toggle is on; the two combined flags derive from both visibility
 * flags.
 */
package de.braberio.checkout.ui.payment

import androidx.appcompat.app.n0_2
import androidx.appcompat.widget.j_2
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import events.SingleEvent
import invoice.InvoiceStore
import params.InvoicePreferences
import params.PaymentParams
import provider.StringProvider

internal class InvoiceUiModel(
    val session: n0_2,
    val checkoutSettings: InvoicePreferences,
    val invoiceAnalytics: InvoicePreferences,
    val addressStore: PaymentParams,
    val invoiceNameInput: j_2,
    val invoiceStore: InvoiceStore,
    val stringProvider: StringProvider,
) {

    sealed class InvoiceEvent {
        object InvoiceAddressRequested : InvoiceEvent()
    }

    /**
     * Written internally and exposed read-only through eventsLive.
     */
    val events = MutableLiveData<SingleEvent<InvoiceEvent>>()
    val eventsLive: LiveData<SingleEvent<InvoiceEvent>> = events
    val isInvoiceVisible = ObservableBoolean()
    val isInvoiceRequested = ObservableBoolean().apply {
        // Fires only when the toggle value actually changes, including when
        // updateInvoiceVisibility restores the stored value.
        observables.ObservableCallbacks.onChanged(this) {
            val requested = get()
            invoiceAnalytics.invoiceRequested.set(requested)

            when {
                // The event is emitted only when the toggle turns on while an address exists but
                // the name is blank; for example, an address present with a name of "  " emits it.
                addressStore.current() != null && requested && invoiceNameInput.g().isBlank() ->
                    events.k(SingleEvent(InvoiceEvent.InvoiceAddressRequested))
            }
            updateAddressVisibility()
        }
    }

    val isAddressVisible = ObservableBoolean()
    val addressText = ObservableField<String>()
    /**
     * Both combined flags list isInvoiceVisible and isAddressVisible as dependencies, so they
     * re-notify whenever either flag changes.
     */
    val invoiceAndAddressVisible =
        object : ObservableBoolean(isInvoiceVisible, isAddressVisible) {
            override fun get() = isInvoiceVisible.get() && isAddressVisible.get()
        }
    val invoiceAndAddressNotVisible =
        object : ObservableBoolean(isInvoiceVisible, isAddressVisible) {
            override fun get() = !isInvoiceVisible.get() && !isAddressVisible.get()
        }

    fun updateInvoiceVisibility() {
        when {
            session.e() -> {
                isInvoiceVisible.set(true)
                isInvoiceRequested.set(checkoutSettings.invoiceRequested.get())
            }
            else -> isInvoiceVisible.set(false)
        }
        // Needed even when the toggle kept its value, since an equal set() fires no callback while
        // session.e() may have changed.
        updateAddressVisibility()
    }

    fun updateAddressVisibility() {
        // A null current entry or a null address both hide the address line.
        val addressId = addressStore.current()?.address

        when {
            addressId != null -> {
                val addressName = invoiceNameInput.g()
                when {
                    // Reads the toggle, along with a
                    // non-blank name and session.e().
                    !addressName.isBlank()
                        && session.e()
                        && isInvoiceRequested.get() -> {
                        // The text is written only on the visible path; while hidden it keeps the
                        // last name.
                        addressText.set(addressName)
                        isAddressVisible.set(true)
                    }
                    else -> isAddressVisible.set(false)
                }
            }
            else -> isAddressVisible.set(false)
        }
    }
}
