package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/** Tells whether the app holds a permission; [inBackground] asks for background location as well (Android 10 and later). */
class PermissionChecker(private val context: Context) {

    fun checkPermission(permission: String, inBackground: Boolean): PermissionState {
        val permissions = if (inBackground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listOf(permission, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            listOf(permission)
        }
        return if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            PermissionState.Granted
        } else {
            PermissionState.Denied
        }
    }
}
