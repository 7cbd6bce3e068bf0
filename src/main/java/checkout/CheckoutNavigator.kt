package checkout

import android.app.Activity
import android.content.Intent
import de.braberio.checkout.ui.passenger.input.PassengerActivity
import de.braberio.checkout.ui.payment.PaymentMethodPickerActivity

/** Where the checkout leads: to the travellers' details, and once they are saved, to the choice of a payment method. */
class CheckoutNavigator {
    fun openPassengerDetails(activity: Activity) {
        activity.startActivity(Intent(activity, PassengerActivity::class.java))
    }

    fun openPaymentMethods(activity: Activity) {
        activity.startActivity(Intent(activity, PaymentMethodPickerActivity::class.java))
    }
}
