package uu

import android.content.Context
import android.content.pm.ApplicationInfo

/** Whether this is a debug build of the app (its package is debuggable). */
class DebugBuildConfig(context: Context) {

    val buildConfig = BuildConfig(context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)

    operator fun invoke(): Boolean = buildConfig.isDebug()

    class BuildConfig(private val debug: Boolean) {
        fun isDebug(): Boolean = debug
    }
}
