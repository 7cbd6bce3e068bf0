package paymenterror

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/** The checkout's error row: a message and, where the step can be tried again, a retry. */
class ErrorUiModel {
    val visible = ObservableBoolean(false)
    val message = ObservableField<String>()
    val retryVisible = ObservableBoolean(false)
    var retryAction: (() -> Unit)? = null

    fun show(message: String, retry: () -> Unit) {
        this.message.set(message)
        retryAction = retry
        retryVisible.set(true)
        visible.set(true)
    }

    fun hide() {
        visible.set(false)
        retryAction = null
    }
}

sealed class PaymentError {
    object InvalidResponse : PaymentError()
    data class Message(val message: String) : PaymentError()
}
