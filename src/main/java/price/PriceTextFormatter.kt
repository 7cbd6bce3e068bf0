package price

import android.content.Context
import com.bravatro.mobile.consumer.R
import java.math.BigDecimal
import resource.ResourceProvider
import text.HtmlParser

/** The price texts of the extras rows: a chosen price, or a "from" price, with its second amount where there is one. */
class PriceTextFormatter(
    val context: Context,
    val resourceProvider: ResourceProvider,
    val priceFormatter: PriceFormatter,
    val dualPriceFormatter: DualPriceFormatter,
    val htmlParser: HtmlParser,
) {
    fun formatPrice(chosen: Boolean, dualPrice: String?, startingFromPrice: BigDecimal, chosenPrice: BigDecimal): String {
        val price = priceFormatter.format(if (chosen) chosenPrice else startingFromPrice)
        val shown = if (dualPrice != null) resourceProvider.formatString(R.string.croatian_dual_price, price, dualPrice) else price
        return if (chosen) shown else resourceProvider.formatString(R.string.croatian_price, shown)
    }

    fun quantityPriceText(pluralsId: Int, quantity: Int, price: BigDecimal): String =
        context.resources.getQuantityString(pluralsId, quantity, quantity) + " " + priceFormatter.format(price)
}
