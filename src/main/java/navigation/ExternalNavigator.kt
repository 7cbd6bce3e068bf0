package navigation

import androidx.appcompat.app.AppCompatActivity
import com.bravatro.mobile.consumer.MainActivity
import model.AppParameters

/** Leads from the de.braberio screens into the app's own screens. */
class ExternalNavigator {

    /** Back to the app's main screen on its trips, where the bookings are listed. */
    fun navigate(activity: AppCompatActivity) {
        MainActivity.launch(activity, AppParameters(), "UpComingTrip", null)
    }

    /** To the app's trip search, filled in with the given parameters. */
    fun openExternal(activity: AppCompatActivity, searchParams: AppParameters) {
        MainActivity.launch(activity, searchParams, "ScheduleFragment", null)
    }
}
