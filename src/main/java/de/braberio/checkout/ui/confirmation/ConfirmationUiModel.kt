/*
 * Holds the confirmation screen's bindable price state. Two loading flags combine into isLoading,
 * and isLoading hides the secondary price while either flag is set. setPrice formats one amount in
 * two ways: priceFormatter produces the secondary line and resourceProvider produces the primary
 * line. Callers assign onCompleted before they read it.
 */
package de.braberio.checkout.ui.confirmation

import analytics.ConfirmationAnalytics
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import price.PriceFormatter
import pricing.PriceResources
import java.math.BigDecimal

class ConfirmationUiModel(
    private val resourceProvider: PriceResources,
    private val tracker: ConfirmationResources,
    private val analytics: ConfirmationAnalytics,
    private val currencyResources: PriceResources,
    private val priceFormatter: PriceFormatter
) {
    val primaryPriceLoading = ObservableBoolean()
    val secondaryPriceLoading = ObservableBoolean()

    val isLoading: ObservableBoolean = object : ObservableBoolean(primaryPriceLoading, secondaryPriceLoading) {
        override fun get(): Boolean {
            return primaryPriceLoading.get() || secondaryPriceLoading.get()
        }
    }

    val primaryPrice = ObservableField<String>("")
    val secondaryPrice = ObservableField<String>("")

    /**
     * Starts as true. While isLoading holds, get() returns false whatever flag is stored, so the
     * secondary line appears only once both prices have loaded.
     */
    val showSecondaryPrice: ObservableBoolean = object : ObservableBoolean(isLoading) {
        init {
            set(true)
        }

        override fun get(): Boolean {
            return !isLoading.get() && super.get()
        }
    }

    fun setPrice(price: BigDecimal?) {
        val secondaryCurrency = price?.let { priceFormatter.format(it) }
        // A null price, or a formatter result that is empty, hides the secondary line;
        // secondaryPrice is written only for a non-null result, so a null price leaves its
        // previous text in place.
        showSecondaryPrice.set(!secondaryCurrency.isNullOrEmpty())
        secondaryCurrency?.let {
            secondaryPrice.set(it)
        }
        // A null price sets primaryPrice to null, not to the empty string it starts with.
        primaryPrice.set(price?.let { resourceProvider.formatPrice(it) })
    }

    lateinit var onCompleted: () -> Unit
}
