package com.google.android.gms.internal.measurement

import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children

/** The app's toolbar look: title and subtitle centred. Call it once they are set. */
object ToolbarUtils {
    @JvmStatic
    fun setUp(toolbar: Toolbar) {
        toolbar.children.filterIsInstance<TextView>().forEach {
            (it.layoutParams as Toolbar.LayoutParams).gravity = Gravity.CENTER_HORIZONTAL
            it.requestLayout()
        }
    }
}
