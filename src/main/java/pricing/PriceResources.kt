package pricing

import java.math.BigDecimal
import price.PriceFormatter

/** The total as the checkout's pay button shows it. */
class PriceResources(private val priceFormatter: PriceFormatter) {
    fun formatPrice(price: BigDecimal): String = priceFormatter.format(price)
}
