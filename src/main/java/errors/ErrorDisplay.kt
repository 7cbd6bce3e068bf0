package errors

import android.content.Context
import accessibility.AccessibilityUtils

object ErrorDisplay {

    /** Field errors are also set on the EditText while a screen reader is on, so that it reads them. */
    @JvmStatic
    fun showsOnEditText(context: Context): Boolean = AccessibilityUtils.isAccessibilityEnabled(context)
}
