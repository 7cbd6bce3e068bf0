/*
 * A LinearLayoutManager whose smooth scrolls stop with the target item aligned at the start of the
 * list, rather than just brought into view.
 */
package de.braberio.checkout.ui.suggestion.pax

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class ScrollToTopLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    private var smoothScroller = ScrollToTopSmoothScroller(context)

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // A scroller runs only once, so each call creates a new one, gives it the target and starts it.
        smoothScroller = ScrollToTopSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    private inner class ScrollToTopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * Asks the enclosing layout manager for the direction toward the target, so the scroller
         * follows its orientation and reverse-layout setting.
         */
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@ScrollToTopLinearLayoutManager
                .computeScrollVectorForPosition(targetPosition)
        }

        /**
         * SNAP_TO_START makes the scroll end with the item's top edge at the list's top, even when
         * the item was already partly visible.
         */
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    }
}
