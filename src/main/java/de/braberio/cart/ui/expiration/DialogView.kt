/*
 * A dialog-like layout that inflates its image, title, message and two buttons, then shows or
 * hides each one from XML attributes. A part is visible only when its attribute names a resource.
 * Button clicks are passed to the optional ActionListener.
 */
package de.braberio.cart.ui.expiration

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import cartview.CartStyleables
import com.bravatro.mobile.consumer.R
import binding.ViewDialogBinding

class DialogView(context: Context, attrs: AttributeSet?) :
  ConstraintLayout(context, attrs, 0) {
  var listener: ActionListener? = null

  private val binding: ViewDialogBinding

  init {
    setBackgroundColor(ContextCompat.getColor(context, R.color.flix_surface))
    binding = DataBindingUtil.inflate(
      LayoutInflater.from(context),
      R.layout.view_dialog,
      this,
      true
    )
    // The listener is read at click time, so it can be assigned after construction or replaced
    // later.
    binding.primaryButton.setOnClickListener { listener?.onPrimaryAction() }
    binding.secondaryButton.setOnClickListener { listener?.onSecondaryAction() }
    // Without XML attributes, every child keeps the visibility set in the inflated layout.
    if (null != attrs) {
      // The indexes below read the CartStyleables.dialogView array in this order: 0 image, 4
      // title, 1 message, 2 primary text, 3 secondary text.
      val viewAttrs = context.theme.obtainStyledAttributes(attrs, CartStyleables.dialogView, 0, 0)
      setupImageView(viewAttrs.getResourceId(0, DEFAULT_RES_ID))
      setupTitleView(viewAttrs.getResourceId(4, DEFAULT_RES_ID))
      setupMessageView(viewAttrs.getResourceId(1, DEFAULT_RES_ID))
      val primaryTextId = viewAttrs.getResourceId(2, DEFAULT_RES_ID)
      val secondaryTextId = viewAttrs.getResourceId(3, DEFAULT_RES_ID)
      // A button without a text resource is hidden, so the dialog can show one button, two or
      // none.
      if (primaryTextId != DEFAULT_RES_ID) {
        binding.primaryButton.visibility = View.VISIBLE
        binding.primaryButton.setText(primaryTextId)
      } else {
        binding.primaryButton.visibility = View.GONE
      }
      if (secondaryTextId != DEFAULT_RES_ID) {
        binding.secondaryButton.visibility = View.VISIBLE
        binding.secondaryButton.setText(secondaryTextId)
      } else {
        binding.secondaryButton.visibility = View.GONE
      }
      // The TypedArray is recycled only after every attribute has been read.
      viewAttrs.recycle()
    }
  }

  private fun setupImageView(resId: Int) {
    if (resId != DEFAULT_RES_ID) {
      binding.imageView.visibility = View.VISIBLE
      binding.imageView.setImageResource(resId)
    } else {
      binding.imageView.visibility = View.GONE
    }
  }

  private fun setupTitleView(resId: Int) {
    if (resId != DEFAULT_RES_ID) {
      binding.titleView.visibility = View.VISIBLE
      binding.titleView.setText(resId)
    } else {
      binding.titleView.visibility = View.GONE
    }
  }

  private fun setupMessageView(resId: Int) {
    // A missing resource becomes an empty string, so both the missing case and blank resource text
    // reach the same hiding branch.
    val text = if (resId != DEFAULT_RES_ID) context.getString(resId) else ""
    setupMessageView(text)
  }

  private fun setupMessageView(text: String) {
    // isNotBlank also hides text made only of whitespace.
    if (text.isNotBlank()) {
      binding.messageView.visibility = View.VISIBLE
      binding.messageView.text = text
    } else {
      binding.messageView.visibility = View.GONE
    }
  }

  interface ActionListener {
    fun onPrimaryAction()

    fun onSecondaryAction()
  }

  companion object {
    /**
     * getResourceId returns this default when an attribute is unset, and 0 is never a valid
     * resource id.
     */
    private const val DEFAULT_RES_ID = 0
  }
}
