package navigation

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.bravatro.mobile.consumer.MainActivity
import model.AppParameters

/** Leads from the de.braberio screens into the app's own screens. */
class ExternalNavigator {

    /** Back to the app's main screen, where the bookings are listed. */
    fun navigate(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    /** To the app's trip search, filled in with the given parameters. */
    fun openExternal(activity: AppCompatActivity, searchParams: AppParameters) {
        MainActivity.launch(activity, searchParams, "ScheduleFragment", null)
    }
}
