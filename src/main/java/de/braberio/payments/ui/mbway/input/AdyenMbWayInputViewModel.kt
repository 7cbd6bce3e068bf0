/*
 * Holds the MB WAY input screen's state: a payment method field and a pay-button flag derived from
 * it.
 */
package de.braberio.payments.ui.mbway.input

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import events.SingleEvent
import com.adyen.checkout.components.model.payments.request.MBWayPaymentMethod
import tracking.Analytics

internal class AdyenMbWayInputViewModel(private val analytics: Analytics) : ViewModel() {
    internal val paymentMethod = ObservableField<MBWayPaymentMethod?>()

    private val mutableState = MutableLiveData<SingleEvent<InputState>>()
    internal val state: LiveData<SingleEvent<InputState>> =
        mutableState

    /**
     * Passing paymentMethod as a dependency re-notifies bindings whenever it changes; get is
     * recomputed from it, so the flag is true only while a method is set.
     */
    val isPayButtonEnabled = object : ObservableBoolean(paymentMethod) {
        override fun get(): Boolean {
            return paymentMethod.get() != null
        }
    }

    sealed class InputState {
        class Ready(val paymentMethod: MBWayPaymentMethod) : InputState()
    }
}
