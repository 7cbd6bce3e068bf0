/*
 * Backs paying with a saved card, where the user only re-enters the security code. The pay button
 * checks the code's length against the card brand. Installment options come from the configured
 * Adyen card payment method. confirmPayment puts the code and the selected installment into
 * AdyenCardPaymentData and publishes it once through results.
 */
package de.braberio.payments.ui.creditcard.savedinput

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cardbrands.CreditCardBrand
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod
import com.adyen.checkout.components.model.payments.request.Installments
import com.bravatro.mobile.consumer.R
import com.google.android.play.core.appupdate.d_2
import de.braberio.payments.ui.creditcard.entity.AdyenCardPaymentData
import dependencies.Providers
import events.SingleEvent
import installments.InstallmentValue
import installmentselection.InstallmentSelectionListener
import kotlinx.coroutines.CoroutineDispatcher
import options.InstallmentOption
import paymentdata.PaymentRepository
import paymentdata.PaymentType
import payments.InstallmentType
import ow.CheckoutGateway
import reservation.ReservationStore
import tracking.Analytics

class AdyenSavedCreditCardInputViewModel(
	private val savedCardRepository: CheckoutGateway,
	private val reservationRepository: ReservationStore,
	private val updateManager: d_2,
	providers: Providers,
	private val analytics: Analytics,
	private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

	lateinit var paymentRepository: PaymentRepository
	/**
	 * isPayButtonEnabled reads this value but does not observe it, so only edits to securityCode
	 * make the button re-evaluate.
	 */
	var creditCardBrand: CreditCardBrand? = null

	sealed class SavedCreditCardInputState {
		data class PayConfirmed(
			val cardPaymentData: AdyenCardPaymentData,
			val shopperReference: String,
			val savedCreditCardId: Int
		) : SavedCreditCardInputState()

		data class UpdateCreditCardDescription(
			val creditCardBrand: CreditCardBrand?,
			val maskedNumber: String
		) : SavedCreditCardInputState()
	}

	private val mutableResults = MutableLiveData<SingleEvent<SavedCreditCardInputState>>()
	val results: LiveData<SingleEvent<SavedCreditCardInputState>> = mutableResults

	val cardholderName = ObservableField("")
	val cardNumber = ObservableField("")
	val securityCode = ObservableField("")
	val cvcLength = ObservableInt(3)
	val isPayButtonEnabled = object : ObservableBoolean(securityCode) {
		override fun get(): Boolean {
			// Examples: AMEX with "123" is false and with "1234" is true. With no brand, any code
			// of three or more characters passes, so "12345" is true.
			return securityCode.get()?.isNotBlank() == true && when (creditCardBrand) {
				null -> ((securityCode.get()?.length ?: 0) >= 3)
				CreditCardBrand.AMEX -> securityCode.get()!!.length == 4
				else -> securityCode.get()!!.length == 3
			}
		}
	}

	var hasPendingRequest = false
	/**
	 * Each configured count becomes one option. A count of 1 becomes a one-time option built with
	 * only a label, and any other count, such as 3, becomes a REGULAR option for 3 installments.
	 * The list is null when none are configured.
	 */
	val installmentOptions = providers.paymentMethodsProvider.getPaymentMethod(PaymentType.ADYEN_CC).installments?.map {
		when (it) {
			1 -> InstallmentOption(providers.stringProvider.getString(R.string.checkout_card_installments_option_one_time))
			else -> InstallmentOption(
				label = providers.stringProvider.getString(R.string.checkout_card_installments_option_regular, it),
				value = InstallmentValue(
					numberOfInstallments = it,
					installmentType = InstallmentType.REGULAR
				)
			)
		}
	}
	/**
	 * False both when the list is null and when it is empty.
	 */
	val hasInstallmentOptions = !installmentOptions.isNullOrEmpty()

	private var selectedInstallmentIndexPending = -1
	/**
	 * -1 means nothing is selected. getOrNull(-1) then gives null, so no installments are sent.
	 */
	val selectedIndex = ObservableInt(-1)
	val selectedInstallment = ObservableInt(0)
	/**
	 * The selected position is stored as is, and it indexes installmentOptions in confirmPayment.
	 */
	val installmentSelectionListener = InstallmentSelectionListener { position -> selectedIndex.set(position) }

	fun confirmPayment(shopperReference: String, savedCreditCardId: Int) {
		val card = CardPaymentMethod()
		// Only the security code is set on the card; the saved card itself is identified by
		// shopperReference and savedCreditCardId.
		card.encryptedSecurityCode = securityCode.get()
		mutableResults.value = SingleEvent(
			SavedCreditCardInputState.PayConfirmed(
				AdyenCardPaymentData(
					card,
					installmentOptions?.getOrNull(selectedIndex.get())?.value?.let {
						// The enum name is lowercased, for example REGULAR becomes "regular". An
						// option whose value is null yields no Installments.
						Installments(it.installmentType.name.lowercase(), it.numberOfInstallments)
					}
				),
				shopperReference,
				savedCreditCardId
			)
		)
	}
}
