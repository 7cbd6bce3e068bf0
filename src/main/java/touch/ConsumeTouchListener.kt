package touch

import android.view.MotionEvent
import android.view.View

/** Takes every touch, so none reaches the views behind. */
class ConsumeTouchListener : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean = true
}
