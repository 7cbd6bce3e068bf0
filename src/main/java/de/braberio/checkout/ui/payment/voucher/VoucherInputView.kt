/*
 * Custom view for entering a voucher code: it inflates its layout into itself, forces input to
 * upper case, and moves focus and the soft keyboard as the VoucherUiModel state changes.
 * setUiModel binds the model and starts observing its state. Submitting with no code schedules the
 * keyboard to show, while submitting with a code hides it. Invalid input and an unavailable
 * voucher also hide it, after focusing the error or fallback field.
 */
package de.braberio.checkout.ui.payment.voucher

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.ViewVoucherInputBinding
import keyboard.hideKeyboard
import keyboard.scheduleAction
import keyboardactions.KeyboardShowAction
import observing.observe

class VoucherInputView constructor(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    internal lateinit var binding: ViewVoucherInputBinding

    init {
        binding = ViewVoucherInputBinding.inflate(
            LayoutInflater.from(context), this, true)
        // Assigning the array replaces any filters set in the layout; AllCaps upper-cases text as
        // it is typed or pasted, so "ab12" becomes "AB12".
        binding.voucherCode.filters = arrayOf(InputFilter.AllCaps())
    }

    fun setUiModel(uiModel: VoucherUiModel) {
        binding.model = uiModel
        uiModel.state.observe {
            // it.get() reads the emitted state; states not listed leave focus and keyboard as they
            // are.
            when (it.get()) {
                VoucherUiModel.State.Submit -> {
                    if (uiModel.codeInput.value.isNullOrEmpty()) {
                        // No code entered yet, bring up the keyboard
                        this.scheduleAction(KeyboardShowAction(this))
                    } else {
                        // Code entered, hide keyboard
                        binding.container.hideKeyboard()
                    }
                }
                is VoucherUiModel.State.InvalidInput -> {
                    // Focus error input
                    binding.codeField.requestFocus()
                    // Focus moves first, then the keyboard is hidden, so the field ends focused
                    // with the keyboard closed.
                    binding.container.hideKeyboard()
                }
                VoucherUiModel.State.Unavailable -> {
                    // Focus fallback input
                    binding.fallbackInput.requestFocus()
                    // Same order as above, for the fallback field.
                    binding.container.hideKeyboard()
                }
                else -> Unit
            }
        }
    }
}
