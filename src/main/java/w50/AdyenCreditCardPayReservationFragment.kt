/*
 * Card variant of the Adyen payment step. This subclass supplies the progress and error display
 * the base class calls for. On first creation it builds a card-payment call from the encrypted
 * card fields and hands it to the base's run. The base class then executes the call and reads the
 * reservation status.
 */
package w50

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod
import de.braberio.network.entity.payment.CardPaymentParams
import de.braberio.network.entity.payment.RemoteReservationStatus
import de.braberio.payments.ui.creditcard.entity.AdyenCardPaymentData
import e60.AdyenCreditCardPayReservationFragmentBinding
import retrofit2.Call

/** Pays the reservation with the card entered on the card screen (given under ARG_PAYMENT_DATA). */
class AdyenCreditCardPayReservationFragment : AdyenPayReservationFragment<AdyenCardPaymentData>() {

    lateinit var binding: AdyenCreditCardPayReservationFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AdyenCreditCardPayReservationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check runs only on first creation, so recreating the screen, for example on
        // rotation, does not send the payment a second time.
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            val paymentData = requireArguments().getParcelable<AdyenCardPaymentData>(ARG_PAYMENT_DATA) ?: return
            val reservationId = reservationStore.reservation?.id ?: return
            run(payCall(reservationId, paymentData))
        }
    }

    private fun payCall(reservationId: String, paymentData: AdyenCardPaymentData): Call<RemoteReservationStatus> {
        // The card number, expiry and security code arrive already encrypted and are passed on
        // unchanged. The holder name is passed as given.
        val card: CardPaymentMethod = paymentData.cardPaymentMethod
        return networkService.payByCard(
            CardPaymentParams(
                reservationId,
                card.encryptedCardNumber,
                card.encryptedExpiryMonth,
                card.encryptedExpiryYear,
                card.encryptedSecurityCode,
                card.holderName
            )
        )
    }

    /**
     * The base class calls this with true before a request and with false once its result is back
     * on the main thread.
     */
    override fun showProgress(progress: Boolean) {
        binding.progress.visibility = if (progress) View.VISIBLE else View.GONE
    }

    /**
     * Only shows the message. Running the step again is up to the base class's retry.
     */
    override fun showError(message: String) {
        binding.errorMessage.text = message
        binding.errorMessage.visibility = View.VISIBLE
    }
}
