package distance

import android.content.Context
import androidx.preference.PreferenceManager

/** The unit chosen in the settings ("selected_distance_unit"), kilometres until one is chosen. */
class GetDistanceUnit(private val context: Context) {
    operator fun invoke(): String = PreferenceManager.getDefaultSharedPreferences(context)
        .getString("selected_distance_unit", null) ?: DistanceUnit.KILOMETERS.serializedName
}
