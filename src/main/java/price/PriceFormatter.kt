/*
 * Renders an amount with two decimals, rounded half up, then a space and the symbol of the
 * currency held in the currency storage.
 */
package price

import currency.CurrencyStorage
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/** An amount in the traveller's currency, e.g. "39.80 €". */
class PriceFormatter(private val currencyStorage: CurrencyStorage) {
    /**
     * The currency is read on each call. For example, 39.795 with symbol € becomes "39.80 €".
     */
    fun format(price: BigDecimal): String =
        String.format(Locale.US, "%s %s", price.setScale(2, RoundingMode.HALF_UP).toPlainString(), currencyStorage.getCurrency().symbol)
}
