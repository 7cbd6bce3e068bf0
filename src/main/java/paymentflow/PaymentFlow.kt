package paymentflow

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import crashreporting.CrashReporter
import networkresult.NetworkResult

/** What a payment step does once its failure is shown (it takes the screen on). */
fun interface ActionHandler {
    fun takeAction()
}

/** A failed step's [message] (retry hidden) stays in sight until the shopper dismisses it; then the screen closes. */
fun showMessageThenFinish(activity: Activity, message: String?) {
    AlertDialog.Builder(activity).setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .setOnDismissListener { activity.finish() }
        .show()
}

/** Publishes the outcome of a payment: a failure is logged with its method. */
class PaymentEventPublisher {
    fun publishPaymentFailure(paymentMethod: String, message: String?) {
        CrashReporter.reporter?.log("Payment with $paymentMethod failed: $message")
    }
}

/** The state of a payment step: its progress, whether it offers retry, and its error message. */
open class StepState {
    val isProgress = ObservableBoolean()
    val isRetryVisible = ObservableBoolean()
    val errorMessage = ObservableField<String>()

    /**
     * Runs the step's request on the calling thread with its progress shown: the answer, or null
     * when it failed, whose message is then shown with retry.
     */
    fun <T> run(request: () -> NetworkResult<T>): T? {
        errorMessage.set(null)
        isRetryVisible.set(false)
        isProgress.set(true)
        val result = request()
        isProgress.set(false)
        if (result is NetworkResult.Error) {
            errorMessage.set(result.error.message())
            isRetryVisible.set(true)
        }
        return (result as? NetworkResult.Success)?.data
    }
}
