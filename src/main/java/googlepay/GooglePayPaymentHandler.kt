package googlepay

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Google Pay for the payment method choice. The Google Pay wallet is a device service that no
 * registry here serves (its stand-in is never ready), so the device is never ready to pay with it.
 */
class GooglePayPaymentHandler {

    fun checkReadyToPay(): Task<Boolean> = Tasks.forResult(false)
}
