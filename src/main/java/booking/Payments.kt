package booking

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import de.braberio.network.entity.payment.RemotePayment
import de.braberio.payments.ui.creditcard.AdyenCreditCardActivity
import de.braberio.payments.ui.free.PayFreeActivity
import de.braberio.payments.ui.googlepay.AdyenGooglePayActivity
import de.braberio.payments.ui.googlepay.GooglePayActivity
import de.braberio.payments.ui.ideal.AdyenIdealActivity
import de.braberio.payments.ui.mbway.AdyenMbWayActivity
import de.braberio.payments.ui.onlinebankingpl.AdyenOnlineBankingPLActivity
import de.braberio.payments.ui.paypal.PayPalActivity
import de.braberio.payments.ui.payu.PayUCreditCardActivity
import de.braberio.payments.ui.pix.AdyenPixActivity
import de.braberio.payments.ui.satispay.SatispayActivity
import de.braberio.payments.ui.sofort.AdyenSofortActivity
import de.braberio.payments.ui.swish.AdyenSwishActivity
import paymentdata.PaymentType

/**
 * Leads from the payment method choice to the chosen method's payment screen. A payment made there
 * ends the choice with that screen's result (RESULT_OK with the order id); otherwise the choice
 * stays open for another method.
 */
class PaymentNavigator(private val activity: ComponentActivity) {

    private val paymentScreen = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK, result.data)
            activity.finish()
        }
    }

    fun openPaymentScreen(intent: Intent) = paymentScreen.launch(intent)
}

/** The payment options that the choice offers for the reservation, in the order shown. */
class PaymentOptionsStore {
    var options: List<RemotePayment> = emptyList()
}

/** Picks the payment screen of a payment method: its activity, with the extras that it reads. */
class PaymentMethodRouter {

    fun intentFor(context: Context, type: PaymentType, payment: RemotePayment): Intent {
        val intent = Intent(context, screenOf(type))
        if (type == PaymentType.ADYEN_CC) {
            // A saved card is offered as a card method whose payment token is the saved card's id
            val savedCardId = payment.paymentToken?.toIntOrNull()
            intent.putExtra("is_saved_payment", savedCardId != null)
            savedCardId?.let { intent.putExtra("saved_credit_card_id", it) }
        }
        return intent
    }

    private fun screenOf(type: PaymentType): Class<out Activity> = when (type) {
        PaymentType.ADYEN_CC -> AdyenCreditCardActivity::class.java
        PaymentType.ADYEN_IDEAL -> AdyenIdealActivity::class.java
        PaymentType.ADYEN_ONLINE_BANKING_PL -> AdyenOnlineBankingPLActivity::class.java
        PaymentType.ADYEN_PIX -> AdyenPixActivity::class.java
        PaymentType.ADYEN_SWISH -> AdyenSwishActivity::class.java
        PaymentType.ADYEN_SOFORT -> AdyenSofortActivity::class.java
        PaymentType.ADYEN_MBWAY -> AdyenMbWayActivity::class.java
        PaymentType.ADYEN_GOOGLE_PAY -> AdyenGooglePayActivity::class.java
        PaymentType.GOOGLE_PAY -> GooglePayActivity::class.java
        PaymentType.SATISPAY -> SatispayActivity::class.java
        PaymentType.PAYPAL -> PayPalActivity::class.java
        PaymentType.PAYU_CC -> PayUCreditCardActivity::class.java
        PaymentType.FREE -> PayFreeActivity::class.java
    }
}
