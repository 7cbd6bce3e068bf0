package voucherinput

import android.content.Context
import android.view.inputmethod.InputMethodManager
import de.braberio.checkout.ui.payment.VoucherInputView

/** Opens the voucher field for typing: the code input takes the focus and the keyboard shows. */
internal class VoucherInputEditingAction(private val view: VoucherInputView) : Runnable {

    override fun run() {
        val input = view.binding.voucherInput
        if (input.requestFocus()) {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
