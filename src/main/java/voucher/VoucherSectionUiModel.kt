package voucher

import androidx.databinding.ObservableBoolean
import cartstore.CartProvider
import de.braberio.checkout.ui.payment.VoucherInputUiModel

/** The checkout's voucher section: the redeemed voucher or the field to enter one. */
class VoucherSectionUiModel internal constructor(
    val voucherToggle: VoucherToggleUiModel,
    internal val voucherInput: VoucherInputUiModel,
) {
    /** The section waits for the cart before it offers the field. */
    val isWaitingForCart = ObservableBoolean(true)

    fun onCartRefreshed() {
        isWaitingForCart.set(false)
    }
}

class VoucherToggleUiModel(private val cartProvider: CartProvider) {
    val hasVoucher = ObservableBoolean(false)

    fun update() {
        hasVoucher.set(cartProvider.getCart()?.vouchers?.isNotEmpty() == true)
    }
}
