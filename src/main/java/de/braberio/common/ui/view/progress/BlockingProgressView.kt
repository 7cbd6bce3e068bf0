/*
 * Inflates the blocking progress layout into this FrameLayout and makes it clickable, so clicks
 * land on it instead of the views beneath it.
 */
package de.braberio.common.ui.view.progress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.bravatro.mobile.consumer.R

class BlockingProgressView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.view_blocking_progress, this, true)

        isClickable = true
    }
}
