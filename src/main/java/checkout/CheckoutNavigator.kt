package checkout

import android.app.Activity
import android.content.Intent
import de.braberio.checkout.ui.payment.PaymentMethodPickerActivity

/** Where the checkout leads: once the travellers are saved, to the choice of a payment method. */
class CheckoutNavigator {
    fun openPaymentMethods(activity: Activity) {
        activity.startActivity(Intent(activity, PaymentMethodPickerActivity::class.java))
    }
}
