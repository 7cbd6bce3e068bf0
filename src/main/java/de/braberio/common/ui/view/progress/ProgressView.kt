/*
 * Shows an indeterminate progress bar over an optional background image, both styled from XML
 * attributes that are read once at construction. The inflated binding is attached to this frame at
 * once and is unbound when the view leaves the window.
 */
package de.braberio.common.ui.view.progress

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import databinding.ViewProgressBinding
import com.bravatro.mobile.consumer.R

class ProgressView(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs) {

  /**
   * This is declared before the init block, so it is already inflated when the setup methods use
   * it.
   */
  @JvmField
  val binding: ViewProgressBinding = ViewProgressBinding.inflate(LayoutInflater.from(context), this, true)

  public override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    binding.unbind()
  }

  init {
    // Without attributes neither setup method runs, so the image and the bar keep their layout
    // defaults.
    if (attrs != null) {
      val a: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ProgressView, 0, 0)
      // Index 0 holds the background image, index 1 the progress color.
      setupBackgroundImage(a.getResourceId(0, 0))
      setupProgressBar(a.getResourceId(1, 0))
      a.recycle()
    }
  }

  private fun setupBackgroundImage(imageResource: Int) {
    // A missing attribute reads as 0, which hides the image rather than showing it.
    if (imageResource != 0) {
      binding.vpBackgroundImage.visibility = View.VISIBLE
      binding.vpBackgroundImage.setImageResource(imageResource)
    } else {
      binding.vpBackgroundImage.visibility = View.GONE
    }
  }

  private fun setupProgressBar(progressColorResource: Int) {
    if (progressColorResource != 0) {
      DrawableCompat.setTint(
        binding.vpProgressBar.indeterminateDrawable,
        ContextCompat.getColor(context, progressColorResource)
      )
    }
  }

}
