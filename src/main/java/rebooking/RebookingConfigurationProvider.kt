package rebooking

import android.content.Context
import android.content.pm.ApplicationInfo
import java.util.UUID

/** What the booking pages are loaded with: this installation's id, and web debugging in debug builds. */
class RebookingConfigurationProvider(private val context: Context) {

    fun isWebDebuggingEnabled(): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** A random id made on first use and kept for as long as the app is installed. */
    fun getInstallationId(): String {
        val preferences = context.getSharedPreferences("installation", Context.MODE_PRIVATE)
        return preferences.getString(KEY, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY, it).apply() }
    }

    private companion object {
        const val KEY = "installation_id"
    }
}
