package accessibility

import android.content.Context
import android.view.accessibility.AccessibilityManager

object AccessibilityUtils {

    /** True while an accessibility service (a screen reader) is on. */
    @JvmStatic
    fun isAccessibilityEnabled(context: Context): Boolean =
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isEnabled
}
