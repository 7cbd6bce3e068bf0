/*
 * Watches a list's scrolling on behalf of a popup owner. When a touch scroll begins, it checks the
 * owner's PopupWindow. If that window does not set the input method mode to not needed and it has
 * a content view, the listener drops any queued run of the owner's resize task from the owner's
 * handler and runs the task at once. Per-frame scroll callbacks do nothing.
 */
package unnamed;

import android.os.Handler;
import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final androidx.appcompat.widget.h owner;

    public PopupScrollListener(androidx.appcompat.widget.h outerInstance) {
        this.owner = outerInstance;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        boolean inputNotNeeded = false;
        androidx.appcompat.widget.h popup = this.owner;
        PopupResizeTask resizeTask = popup.r;
        PopupWindow popupWindow = popup.z;
        // State 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL. Idle and fling states are ignored.
        if (scrollState == 1) {
            // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED. In that mode the task is not run.
            if (popupWindow.getInputMethodMode() == 2) {
                inputNotNeeded = true;
            }
            if (!inputNotNeeded && popupWindow.getContentView() != null) {
                Handler handler = popup.v;
                // Removing the queued callback first stops the task from running twice: once now,
                // and again later from the handler.
                handler.removeCallbacks(resizeTask);
                resizeTask.run();
            }
        }
    }
}
