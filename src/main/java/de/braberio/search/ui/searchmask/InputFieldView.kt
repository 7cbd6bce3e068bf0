/*
 * Labeled search field that shows its empty state by putting the hint itself into the text view.
 * Emptiness is therefore found by comparing the text with hintText, not by checking for blank
 * text. XML attributes supply the title, the hint, whether the trailing icon shows, and the format
 * strings for the content descriptions. Each text change swaps the icon, refreshes both content
 * descriptions and notifies the host. Tapping the icon resets a filled field to the hint, and on a
 * field already showing the hint it reports the click to its listener.
 */
package de.braberio.search.ui.searchmask

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import com.bravatro.mobile.consumer.R
import searchbinding.ViewInputFieldBinding

class InputFieldView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ViewInputFieldBinding
    /**
     * Stays "" when no hint attribute is given; then only an exactly empty text counts as "no
     * selection".
     */
    private var hintText: String? = ""
    /**
     * Assigned only when attrs is non-null. updateContentDescriptions reads both description
     * fields, so the view depends on being inflated from XML with attributes.
     */
    private lateinit var textContentDescription: InputFieldContentDescription
    private lateinit var iconContentDescription: InputFieldContentDescription

    private var onSelectedListener: OnSelectedListener? = null
    private var onTextIconClickedListener: OnTextIconClickedListener? = null
    private var onSelectionTextChangedListener: OnSelectionTextChangedListener? = null

    init {
        val inflater = LayoutInflater.from(context)

        binding = ViewInputFieldBinding.inflate(inflater, this, true)

        // Passing DEFAULT_VALUE for both defaults means no default style attribute or resource is
        // applied.
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.InputFieldView, DEFAULT_VALUE, DEFAULT_VALUE
            )
            try {
                val style = binding
                val inputField = style.vifText

                // Attributes are read by their position in R.styleable.InputFieldView, so these
                // indexes must follow that array's order. The string at index 5 becomes the title
                // text.
                val startDrawable = a.getString(5)
                if (startDrawable != null) {
                    style.vifTitle.text = startDrawable
                }

                val hintText = a.getString(6)
                if (hintText != null) {
                    // The hint is written as real text in its own color. hintText keeps it so that
                    // later code can tell the hint apart from a chosen value.
                    inputField.text = hintText
                    inputField.setTextColor(ContextCompat.getColor(context, R.color.flix_surface_dark))
                    this.hintText = hintText
                }

                val showIcon = a.getBoolean(4, false)
                style.vifChecked.visibility = if (showIcon) View.VISIBLE else View.GONE

                textContentDescription = InputFieldContentDescription(
                    filled = a.getString(3),
                    empty = a.getString(1)
                )
                iconContentDescription = InputFieldContentDescription(
                    filled = a.getString(2),
                    empty = a.getString(0)
                )

                // The field still holds the hint or nothing at this point, so the empty variants
                // of both descriptions apply.
                updateContentDescriptions(binding.vifText.text)
            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                a.recycle()
            }
        }

        binding.vifText.setOnClickListener {
            onSelectedListener?.onSelected()
        }
        // This also fires for setText calls, so selections set from code swap the icon and reach
        // the listener too. The icon uses only the hint comparison: with hint "From", an empty
        // text counts as filled here, while updateContentDescriptions treats blank text as empty.
        binding.vifText.addTextChangedListener { editable ->
            val hasText = editable.toString() != hintText

            setHasText(hasText)
            updateContentDescriptions(editable.toString())

            onSelectionTextChangedListener?.onSelectionTextChanged(editable)
        }
        binding.vifChecked.setOnClickListener {
            // With a value present, the tap restores the hint, which the watcher then treats as
            // empty. With the hint showing, the tap goes to the host.
            if (binding.vifText.text.toString() != hintText) {
                setSelectionText(hintText.orEmpty())
            } else {
                onTextIconClickedListener?.onTextIconClicked()
            }
        }
    }

    fun resetBackground() {
        val inputField = binding.vifText
        inputField.background = AppCompatResources.getDrawable(context, R.drawable.input_field_ripple)
    }

    /**
     * Switches to the error background and reads out the field's current content description, so a
     * screen reader user learns which field needs attention. resetBackground restores the normal
     * ripple.
     */
    fun showError() {
        val inputField = binding.vifText
        inputField.background =
            AppCompatResources.getDrawable(inputField.context, R.drawable.input_field_ripple_with_error)
        inputField.announceForAccessibility(inputField.contentDescription)
    }

    fun setOnTextIconClickedListener(listener: OnTextIconClickedListener) {
        this.onTextIconClickedListener = listener
    }

    fun setOnSelectedListener(listener: OnSelectedListener) {
        this.onSelectedListener = listener
    }

    fun setOnSelectionTextChangedListener(listener: OnSelectionTextChangedListener) {
        this.onSelectionTextChangedListener = listener
    }

    /**
     * The text fills the format placeholder, e.g. filled "From %s" with "Berlin" gives "From
     * Berlin". Blank text or the hint uses the empty variant. A missing attribute yields an empty description.
     */
    fun updateContentDescriptions(text: CharSequence) {
        // A single hasText decision drives both the field and the icon, so their descriptions
        // always switch between the filled and empty variants together. Formatting uses the
        // default locale.
        val hasText = text.isNotBlank() && text.toString() != hintText
        val contentDescription = if (hasText) {
            String.format(textContentDescription.filled.orEmpty(), text)
        } else {
            String.format(textContentDescription.empty.orEmpty(), text)
        }

        binding.vifText.contentDescription = contentDescription

        val iconDescription = if (hasText) {
            String.format(iconContentDescription.filled.orEmpty(), text)
        } else {
            String.format(iconContentDescription.empty.orEmpty(), text)
        }
        binding.vifChecked.contentDescription = iconDescription
    }

    fun getSelectionText(): CharSequence {
        // For example, with hint "To", a text of "To" yields "" while "Munich" is returned
        // unchanged.
        return binding.vifText.text.takeUnless { it.toString() == hintText } ?: ""
    }

    fun setHasText(hasText: Boolean) {
        binding.vifChecked
            .setImageResource(if (hasText) R.drawable.ic_close_green else R.drawable.ic_add)
    }

    fun setSelectionText(selection: CharSequence) {
        // setText also triggers the text watcher, which updates the icon and the descriptions and
        // notifies the listener. The explicit call recomputes the descriptions from the same text.
        binding.vifText.setText(selection)
        updateContentDescriptions(selection)
    }

    /**
     * Format strings that take the current text as their argument, one for a filled field and one
     * for an empty field. Either may be null when its attribute is absent.
     */
    data class InputFieldContentDescription(
        val filled: String?,
        val empty: String?
    )

    interface OnTextIconClickedListener {
        fun onTextIconClicked()
    }

    fun interface OnSelectedListener {
        fun onSelected()
    }

    interface OnSelectionTextChangedListener {
        fun onSelectionTextChanged(text: Editable?)
    }

    companion object {
        /**
         * Zero is the Android value meaning "no default style" for obtainStyledAttributes.
         */
        private const val DEFAULT_VALUE = 0

    }
}
