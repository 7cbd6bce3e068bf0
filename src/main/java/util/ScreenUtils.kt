package util

import android.content.Context

object ScreenUtils {

    /** A tablet: a screen at least 600dp wide whichever way it is held. */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}
