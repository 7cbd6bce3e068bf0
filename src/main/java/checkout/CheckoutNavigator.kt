package checkout

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import de.braberio.checkout.ui.passenger.input.PassengerActivity
import de.braberio.checkout.ui.payment.PaymentMethodPickerActivity

/** Where the checkout leads: to the travellers' details, and once they are saved, to the choice of a payment method. */
class CheckoutNavigator {
    fun openPassengerDetails(activity: Activity) {
        activity.startActivity(Intent(activity, PassengerActivity::class.java))
    }

    /** Opens the choice for its result, which [paymentMethods] takes. */
    fun openPaymentMethods(activity: Activity, paymentMethods: ActivityResultLauncher<Intent>) {
        paymentMethods.launch(Intent(activity, PaymentMethodPickerActivity::class.java))
    }
}
