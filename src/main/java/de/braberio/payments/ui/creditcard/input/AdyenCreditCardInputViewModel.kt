/*
 * Backs entry of a new card. The view stores the entered card data in cardPaymentData, the pay
 * button's enabled state follows whether that field is set, and confirmPayment publishes a
 * one-time PayConfirmed event.
 */
package de.braberio.payments.ui.creditcard.input

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.braberio.payments.ui.creditcard.entity.AdyenCardPaymentData
import events.SingleEvent
import reservationinfo.ReservationInfoProvider
import tracking.Analytics

class AdyenCreditCardInputViewModel(
	reservationInfo: ReservationInfoProvider,
	private val analytics: Analytics
) : ViewModel() {

	sealed class CreditCardInputState {
		data class PayConfirmed(
			val cardPaymentData: AdyenCardPaymentData,
			val saveCreditCard: Boolean
		) : CreditCardInputState()
	}

	private val mutableResults = MutableLiveData<SingleEvent<CreditCardInputState>>()
	val results: LiveData<SingleEvent<CreditCardInputState>> = mutableResults

	/**
	 * Pay-later reservations start with paying enabled and need no card entry; all others need
	 * card input first.
	 */
	val initialPayEnabled = ObservableBoolean(reservationInfo.isPayLater())
	val requiresCardInput = !reservationInfo.isPayLater()

	val cardPaymentData = ObservableField<AdyenCardPaymentData>()

	/**
	 * Depending on cardPaymentData makes this boolean notify its observers again whenever the card
	 * data changes, so get() is recomputed each time.
	 */
	val isPayButtonEnabled = object : ObservableBoolean(cardPaymentData) {
		override fun get(): Boolean = cardPaymentData.get() != null
	}

	fun confirmPayment(saveCreditCard: Boolean) {
		// Without card data, the call does nothing and no event is sent.
		val data = cardPaymentData.get() ?: return
		mutableResults.value = SingleEvent(CreditCardInputState.PayConfirmed(data, saveCreditCard))
	}
}
