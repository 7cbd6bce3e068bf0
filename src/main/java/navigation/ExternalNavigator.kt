package navigation

import android.app.Activity
import android.content.Intent
import com.bravatro.mobile.consumer.MainActivity

/** Leads from the de.braberio screens into the app's own screens. */
class ExternalNavigator {

    /** Back to the app's main screen, where the bookings are listed. */
    fun navigate(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }
}
