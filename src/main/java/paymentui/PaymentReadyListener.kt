package paymentui

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import crashreporting.CrashReporter
import de.braberio.checkout.ui.payment.PaymentMethodPickerActivity

/**
 * Takes the answer whether Google Pay is ready on this device (a failed check is logged, and counts
 * as not ready); the picker then shows the methods that the device can use.
 */
class PaymentReadyListener(private val activity: PaymentMethodPickerActivity) : OnCompleteListener<Boolean> {

    var isReadyToPay = false
        private set

    override fun onComplete(task: Task<Boolean>) {
        if (!task.isSuccessful) {
            CrashReporter.reporter?.log("Google Pay readiness check failed on ${activity.localClassName}")
        }
        isReadyToPay = task.isSuccessful && task.result == true
        activity.showPaymentMethods(isReadyToPay)
    }
}
