package i60

import android.content.Intent

/** Takes the payment sheet's answer (request code 1) that reaches the Google Pay screen. */
interface GooglePayActivityResultHandler {
    fun handleActivityResult(resultCode: Int, data: Intent?)
}
