package pricing

import cartmodel.OfferItem
import java.math.BigDecimal

/** The price of the units chosen of an offer item: the first `quantity` unit prices added up. */
fun totalPrice(item: OfferItem): BigDecimal = item.prices.take(item.quantity).fold(BigDecimal.ZERO, BigDecimal::add)
