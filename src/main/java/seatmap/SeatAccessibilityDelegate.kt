package seatmap

import android.view.View
import android.widget.Checkable
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/** Reads a seat out as a check box: checkable when it can be chosen, checked when it is held. */
class SeatAccessibilityDelegate(private val seatView: View) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isCheckable = seatView.isClickable
        info.isChecked = (seatView as Checkable).isChecked
    }
}
