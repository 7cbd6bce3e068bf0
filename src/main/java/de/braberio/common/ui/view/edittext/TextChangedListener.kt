package de.braberio.common.ui.view.edittext

import android.text.Editable
import android.text.TextWatcher

/** Clears the layout's "set from code" flag once a change of its text has been handed on. */
class TextChangedListener(private val layout: FlixTextInputLayout) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        layout.textSetFromCode = false
    }
}
