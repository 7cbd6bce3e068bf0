/*
 * Inflates a linear progress bar into itself and sets itself clickable, so touches end at this
 * view. When the layout sets blockingProgressBarColor, init resolves that color resource and tints
 * the bar's indeterminate drawable with it. Without it, the drawable keeps its own color.
 */
package de.braberio.common.ui.view.progress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import androidx.core.graphics.drawable.DrawableCompat

import com.bravatro.mobile.consumer.R

/**
 * A linear progress view that consumes clicks, blocking the views below it.
 */
class BlockingLinearProgressView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var progressBar: ProgressBar

    init {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        // With attachToRoot true, the returned view is this FrameLayout itself, so findViewById
        // searches the newly inflated children.
        val inflatedLayout: View = layoutInflater.inflate(R.layout.view_linear_blocking_progress, this, true)

        progressBar = inflatedLayout.findViewById<ProgressBar>(R.id.vlbp_progress_bar) as ProgressBar

        isClickable = true

        if (attrs != null) {
            val styledAttrs = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.BlockingLinearProgressView,
                0,
                0
            )

            // The fallback resource id 0 means the attribute is not set, so the drawable keeps its
            // default color.
            val colorRes = styledAttrs.getResourceId(R.styleable.BlockingLinearProgressView_blockingProgressBarColor, 0)
            if (colorRes != 0) {
                setupProgressBar(colorRes)
            }

            // The TypedArray is released only after the color id has been read from it. No value
            // is taken from it afterwards.
            styledAttrs.recycle()
        }
    }

    /**
     * Called only from init, and only with a non-zero resource id. It tints in place and does not
     * replace the drawable.
     */
    private fun setupProgressBar(colorRes: Int) {
        val newColor = ContextCompat.getColor(context, colorRes)
        DrawableCompat.setTint(progressBar.indeterminateDrawable, newColor)
    }
}
