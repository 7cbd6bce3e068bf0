package passenger

import android.app.Activity

/** Leaves the passenger screen once the travellers' details are taken, back to the checkout. */
class PassengerNavigator {
    fun close(activity: Activity) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
