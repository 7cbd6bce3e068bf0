/*
 * Inflates the voucher input layout, forces typed text to upper case, and once setUiModel is
 * called binds the model and reacts to its state. In Editing with no failure message it posts a
 * VoucherInputEditingAction; with a message it hides the keyboard. Redeemed and Idle move focus to
 * their own focus views and hide the keyboard. Other states change nothing.
 */
package de.braberio.checkout.ui.payment

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import nt.ViewVoucherInputBinding
import views.ViewUtils
import voucherinput.VoucherInputEditingAction

internal class VoucherInputView : ConstraintLayout {
    companion object {
        const val SHAKE_TAG = 0
    }

    /**
     * Assigned in the constructor, so it is set before setUiModel can run.
     */
    lateinit var binding: ViewVoucherInputBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewVoucherInputBinding.inflate(LayoutInflater.from(context), this, true)

        // Assigning the array replaces any filters the layout declared on the field.
        InputFilter.AllCaps().also { allCapsFilter ->
            binding.voucherInput.filters = arrayOf(allCapsFilter)
        }
    }

    fun setUiModel(uiModel: VoucherInputUiModel) {
        // Binds first, so views show current values before the state listener is attached.
        binding.setUiModel(uiModel)

        observables.ObservableCallbacks.onChanged(uiModel.state) {
            when (it.get()) {
                VoucherInputUiModel.VoucherState.Editing -> {
                    when {
                        // The model sets redeemedMessage on a Failure result, so a non-empty
                        // message hides the keyboard and leaves the error in view.
                        uiModel.redeemedMessage.get().isNullOrEmpty() ->
                            ViewUtils.post(this@VoucherInputView, VoucherInputEditingAction(this@VoucherInputView))
                        else -> ViewUtils.hideKeyboard(binding.voucherInputLayout)
                    }
                }
                is VoucherInputUiModel.VoucherState.Redeemed -> {
                    // Focus moves off the input before the keyboard is hidden.
                    binding.redeemedFocusView.requestFocus()
                    ViewUtils.hideKeyboard(binding.voucherInputLayout)
                }
                VoucherInputUiModel.VoucherState.Idle -> {
                    binding.closedFocusView.requestFocus()
                    ViewUtils.hideKeyboard(binding.voucherInputLayout)
                }
                else -> Unit
            }
        }
    }
}
