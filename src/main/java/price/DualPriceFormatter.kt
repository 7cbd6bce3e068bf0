package price

import currency.CurrencyStorage
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/** The second amount that prices in kuna show beside them: the amount in euro at the fixed conversion rate; null in other currencies. */
class DualPriceFormatter(private val currencyStorage: CurrencyStorage) {
    fun format(price: BigDecimal): String? = if (currencyStorage.getCurrency().code == "HRK") {
        String.format(Locale.US, "%s €", price.divide(KUNA_PER_EURO, 2, RoundingMode.HALF_UP).toPlainString())
    } else {
        null
    }

    private companion object {
        val KUNA_PER_EURO = BigDecimal("7.53450")
    }
}
