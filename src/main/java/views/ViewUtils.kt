package views

import android.view.View
import keyboard.KeyboardHelper

/** Small view helpers of the checkout's voucher field. */
object ViewUtils {

    /** Runs the action on the view's thread, after what that thread has queued already. */
    @JvmStatic
    fun post(view: View, action: Runnable) {
        view.post(action)
    }

    /** Hides the soft keyboard of the view's window. */
    @JvmStatic
    fun hideKeyboard(view: View) = KeyboardHelper.hide(view)
}
