/*
 * Expands and collapses a text view by animating its layout height between two cached values. The
 * collapsed height is the view's height when first read, and the expanded height is measured once
 * at the current width with unlimited height. toggleExpanded picks the direction from expanded,
 * which this class only reads. animateHeight refuses to start while animating is true. Nothing
 * here clears either flag, so the passed listeners own that state.
 */
package de.braberio.connections.ui.stations

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.appcompat.widget.AppCompatTextView

import stationdetail.CollapseAnimatorListener
import stationdetail.ExpandAnimatorListener

internal class StationMessageTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    var expanded: Boolean = false
    val interpolator = AccelerateDecelerateInterpolator()
    var animating: Boolean = false
    var initialHeight: Int = INITIAL_STATE
    var expandedHeight: Int = INITIAL_STATE
    var initialHeightCached: Boolean = false
    var expandedHeightCached: Boolean = false

    /**
     * Measures at the exact current width with unbounded height to get the full text height, then
     * reuses that height on later calls.
     */
    private val expandedHeightLocal: Int
        get() {
            if (!expandedHeightCached) {
                measure(
                    View.MeasureSpec.makeMeasureSpec(
                        measuredWidth,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    )
                )
                expandedHeight = measuredHeight
                expandedHeightCached = true
            }
            return expandedHeight
        }

    private val initialHeightLocal: Int
        get() {
            if (!initialHeightCached) {
                initialHeight = height
                initialHeightCached = true
            }
            return initialHeight
        }

    fun animateHeight(
        from: Int,
        to: Int,
        listener: AnimatorListenerAdapter
    ) {
        // A call made while animating is ignored, so overlapping animations never fight over
        // layoutParams.height.
        if (animating) {
            return
        }
        animating = true
        val anim = ValueAnimator.ofInt(
            from,
            to
        )
        anim.interpolator = interpolator
        anim.addUpdateListener { valueAnimator ->
            val newHeight = valueAnimator.animatedValue as Int
            layoutParams.height = newHeight
            requestLayout()
        }
        anim.addListener(listener)
        anim.start()
    }

    private companion object {

        const val INITIAL_STATE = 0
    }

    fun toggleExpanded() {
        if (!expanded) {
            // Read before maxLines changes, so the cached collapsed height reflects the limited
            // lines. maxLines is lifted before expandedHeightLocal is evaluated, so that
            // measurement includes every line.
            val from = initialHeightLocal
            maxLines = Integer.MAX_VALUE
            animateHeight(
                from,
                expandedHeightLocal,
                ExpandAnimatorListener(this@StationMessageTextView)
            )
        } else {
            // Collapsing runs the animation in reverse and hands the collapsed height to the
            // listener.
            val initialHeightLocal = initialHeightLocal
            animateHeight(
                expandedHeightLocal,
                initialHeightLocal,
                CollapseAnimatorListener(this@StationMessageTextView, initialHeightLocal)
            )
        }
    }
}
