/*
 * A text view that can show an info icon and, when tapped, a popup with extra text that the user
 * can dismiss. The icon side and the icon drawable are read from styled attributes when the view
 * is built. setInfoText then takes one of two paths. For null or blank text, it clears the icon,
 * the popup and the click handler. Otherwise, it places the icon on the configured side and builds
 * a new popup that shows the text.
 */
package de.braberio.common.ui.view.popup

import accessibility.toContentDescription

import tooltip.IconSide
import tooltip.InfoPopupWindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.google.android.material.textview.MaterialTextView

import common.R

class BindableInfoTextView(context: Context, attrs: AttributeSet?) :
    MaterialTextView(context, attrs, 0) {

    /**
     * This is rebuilt on each non-blank setInfoText and set to null when the text is cleared. The
     * click listener reads it at the moment of the tap.
     */
    private var popupWindow: InfoPopupWindow? = null
    private var infoText: CharSequence? = null
    private var iconSide: IconSide = IconSide.LEFT

    @DrawableRes
    private var iconResId: Int = DEFAULT_VALUE

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.BindableInfoTextView, 0, 0).apply {
            try {
                // An attribute value of 0, or no value at all, means left; any other integer means
                // right.
                this@BindableInfoTextView.iconSide =
                    when (getInteger(R.styleable.BindableInfoTextView_infoIcon_side, 0)) {
                        DEFAULT_VALUE -> IconSide.LEFT
                        else -> IconSide.RIGHT
                    }

                this@BindableInfoTextView.iconResId =
                    getResourceId(R.styleable.BindableInfoTextView_infoIcon, DEFAULT_VALUE)

            } finally {
                recycle()
            }
        }

        // This is built from the text present at inflation, and later text changes do not update
        // it here.
        contentDescription = text.toContentDescription()
    }

    fun setInfoText(text: CharSequence?) {
        // Setting the same text again returns early, so repeated binds keep the existing popup.
        if (text == infoText) return
        infoText = text
        if (text.isNullOrBlank()) {
            // A drawable id of 0 removes the icon from both sides.
            setCompoundDrawablesWithIntrinsicBounds(DEFAULT_VALUE, 0, DEFAULT_VALUE, 0)
            popupWindow = null
            setOnClickListener(null)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(
                if (iconSide == IconSide.LEFT) iconResId else DEFAULT_VALUE,
                0,
                if (iconSide == IconSide.RIGHT) iconResId else DEFAULT_VALUE,
                0
            )

            val padding = resources.getDimensionPixelOffset(R.dimen.spacing_v_small)
            compoundDrawablePadding = padding

            val context = context
            popupWindow = InfoPopupWindow(context, 0).apply {
                val contentView = LayoutInflater.from(context)
                    .inflate(R.layout.tooltip_layout, null)
                setContentView(contentView)

                contentView.findViewById<ImageView>(R.id.close_popup_button).setOnClickListener {
                    dismiss()
                }

                contentView.findViewById<TextView>(R.id.tooltip_text_view).text = text

                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isFocusable = true
            }

            setOnClickListener {
                popupWindow?.showAsDropDown(this@BindableInfoTextView)
            }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
