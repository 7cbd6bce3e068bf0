/*
 * A vertical, centred error panel that shows an optional image, title, message and action button.
 * Each part is read once from XML attributes in init and hidden when its resource id is absent.
 * After that, only the message can change, through setError. Tapping the button forwards to
 * retryListener, which may be set or cleared at any time.
 */
package de.braberio.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bravatro.mobile.consumer.R
import databinding.ViewErrorBinding

class ErrorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    companion object {
        /**
         * Resource id 0 is what getResourceId returns here for a missing attribute, so it marks a
         * part as absent.
         */
        const val NO_RESOURCE = 0x0
    }

    private val binding: ViewErrorBinding = ViewErrorBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * The listener is read at click time, so one set after inflation still receives taps; null
     * makes taps do nothing.
     */
    var retryListener: OnRetryListener? = null

    init {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        resources.apply {
            val horizontalPadding = getDimensionPixelOffset(R.dimen.flix_spacer_32)
            val topPadding = getDimensionPixelOffset(R.dimen.flix_spacer_24)
            val bottomPadding = getDimensionPixelOffset(R.dimen.flix_spacer_8)
            setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)
        }

        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ErrorView, 0, 0
        )
        setupImageView(typedArray.getResourceId(R.styleable.ErrorView_error_image_src, NO_RESOURCE))
        setupTitleView(typedArray.getResourceId(R.styleable.ErrorView_error_title, NO_RESOURCE))
        setupMessageView(typedArray.getResourceId(R.styleable.ErrorView_error_message, NO_RESOURCE))
        setupButtonView(typedArray.getResourceId(R.styleable.ErrorView_error_action_button_title, NO_RESOURCE))
        // The typed array must be recycled only after all four ids have been read from it.
        typedArray.recycle()

        binding.button.setOnClickListener { retryListener?.onRetry() }
    }

    private fun setupButtonView(@StringRes buttonTitle: Int) {
        if (buttonTitle != NO_RESOURCE) {
            binding.button.visibility = View.VISIBLE
            binding.button.setText(buttonTitle)
        } else {
            binding.button.visibility = View.GONE
        }
    }

    private fun setupImageView(@DrawableRes imageSrc: Int) {
        if (imageSrc != NO_RESOURCE) {
            binding.image.visibility = View.VISIBLE
            binding.image.setImageResource(imageSrc)
        } else {
            binding.image.visibility = View.GONE
        }
    }

    private fun setupMessageView(@StringRes messageRes: Int) {
        // A missing message resource becomes an empty string, which the String overload treats as
        // hidden.
        val message = if (messageRes != NO_RESOURCE) context.getString(messageRes) else ""
        setupMessageView(message)
    }

    private fun setupTitleView(@StringRes titleRes: Int) {
        if (titleRes != NO_RESOURCE) {
            binding.title.visibility = View.VISIBLE
            binding.title.setText(titleRes)
        } else {
            binding.title.visibility = View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    /**
     * Replaces only the message text; null or empty hides the message row, while the image, title
     * and button keep their XML setup.
     */
    fun setError(message: String?) {
        setupMessageView(message)
    }

    private fun setupMessageView(message: String?) {
        if (message != null && message.isNotEmpty()) {
            binding.message.visibility = View.VISIBLE
            binding.message.text = message
        } else {
            binding.message.visibility = View.GONE
        }
    }

    fun interface OnRetryListener {
        fun onRetry()
    }
}
