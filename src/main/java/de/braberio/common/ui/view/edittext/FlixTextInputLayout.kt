/*
 * Wraps a Material text input layout so callers set up its child EditText through it. Listeners,
 * IME options, selection and text are forwarded to the child, and errors can also appear on the
 * child. Every forwarding call needs an EditText child to be attached already.
 */
package de.braberio.common.ui.view.edittext

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import errors.ErrorDisplay

/**
 * Text input layout with edit text as children.
 */
class FlixTextInputLayout(
  context: Context,
  attrs: AttributeSet?
) : TextInputLayout(context, attrs) {

  /**
   * This is looked up on every access and throws if no EditText is attached yet, which is why the
   * text listener is added only after inflation finishes.
   */
  private val requiredEditText: EditText get() = getEditText()!!

  /**
   * True if [setTextFromCode] was used to set the text.
   */
  @JvmField
  var textSetFromCode: Boolean = false

  val text: CharSequence
    get() = requiredEditText.text

  public override fun onFinishInflate() {
    super.onFinishInflate()
    requiredEditText.addTextChangedListener(TextChangedListener(this))
  }

  fun setTextChangedWatcher(textChangedWatcher: TextChangedWatcher) {
  }

  override fun setOnClickListener(listener: OnClickListener?) {
    requiredEditText.setOnClickListener(listener)
    // The end icon gets the same listener, so a tap on the icon acts like a tap on the field.
    setEndIconOnClickListener(listener)
  }

  override fun setOnFocusChangeListener(l: OnFocusChangeListener) {
    requiredEditText.onFocusChangeListener = l
  }

  fun setOnEditorActionListener(l: TextView.OnEditorActionListener) {
    requiredEditText.setOnEditorActionListener(l)
  }

  override fun setError(errorText: CharSequence?) {
    super.setError(errorText)
    // If so, the layout's error icon is cleared and the message is also set on the EditText with
    // no icon.
    if (ErrorDisplay.showsOnEditText(context)) {
      errorIconDrawable = null
      requiredEditText.setError(errorText, null)
    }
  }

  fun setText(text: CharSequence?) {
    requiredEditText.setText(text)
  }

  fun setTextFromCode(text: CharSequence?) {
    textSetFromCode = true
    requiredEditText.setText(text)
  }

  fun setImeOptions(imeControl: Int) {
    requiredEditText.imeOptions = imeControl
  }

  fun setSelection(index: Int) {
    requiredEditText.setSelection(index)
  }

  interface TextChangedWatcher
  companion object {
    const val defaultFlag = 0
  }
}
