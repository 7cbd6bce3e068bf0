package paymentui

import android.app.Activity

/** Leaves the invoice address screen once the address is taken, back to the payment. */
class InvoiceNavigator {
    fun close(activity: Activity) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
