package paymentui

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import crashreporting.CrashReporter

/** Takes the answer whether Google Pay is ready on this device; a failed check is logged. */
class PaymentReadyListener(private val activity: Activity) : OnCompleteListener<Boolean> {

    var isReadyToPay = false
        private set

    override fun onComplete(task: Task<Boolean>) {
        if (!task.isSuccessful) {
            CrashReporter.reporter?.log("Google Pay readiness check failed on ${activity.localClassName}")
        }
        isReadyToPay = task.isSuccessful && task.result == true
    }
}
