/*
 * Builds the cart's summary lines. update reads the current cart, adds up its vouchers' discounts,
 * and sets the formatted discount and total into observable fields.
 */
package pricesummary

import androidx.databinding.ObservableField
import cartstore.CartProvider
import java.math.BigDecimal
import price.PriceFormatter

/** The price lines under the cart: the vouchers' discount and the total. */
class PriceSummaryUiModel(private val cartProvider: CartProvider, private val priceFormatter: PriceFormatter) {
    val discount = ObservableField<String>()
    val total = ObservableField<String>()

    fun update() {
        // With no cart, both fields keep their previous values.
        val cart = cartProvider.getCart() ?: return
        val discount = cart.vouchers.fold(BigDecimal.ZERO) { sum, voucher -> sum + voucher.discount }
        // A zero or negative sum clears the discount line. For example, vouchers of 2 and 3 give
        // "- 5.00" and the symbol.
        this.discount.set(if (discount.signum() > 0) "- " + priceFormatter.format(discount) else null)
        total.set(priceFormatter.format(cart.price.total))
    }
}
