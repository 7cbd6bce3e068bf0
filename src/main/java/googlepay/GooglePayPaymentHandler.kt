package googlepay

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Google Pay for the payment method choice. The Google Pay wallet API is not in this build (no
 * registry here serves it), so the device is never ready to pay with it.
 */
class GooglePayPaymentHandler {

    fun checkReadyToPay(): Task<Boolean> = Tasks.forResult(false)
}
