/*
 * Collects the observable state of the checkout extras for data binding: one model for the luggage
 * in the fare, one for the luggage offers and one for the donation, plus a progress flag for the
 * whole section. Each flag starts false and each text field starts null, so the bound views begin
 * hidden or empty until other code sets them.
 */
package extras

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import price.DualPriceFormatter
import price.PriceFormatter
import price.PriceTextFormatter
import resource.ResourceProvider

/** The checkout's extras: the luggage in the fare, the luggage offers and the donation. */
class ExtrasUiModel(
    val luggageAllowance: LuggageAllowanceUiModel,
    val luggageOffers: LuggageOffersUiModel,
    val donation: DonationUiModel,
) {
    val progressBar = ObservableBoolean(false)
}

class LuggageAllowanceUiModel(val resourceProvider: ResourceProvider) {
    val visible = ObservableBoolean(false)
    val handLuggage = ObservableBoolean(false)
    val luggage = ObservableBoolean(false)
    /**
     * Both resource ids start at 0 until they are set, since ObservableInt with no argument holds
     * 0.
     */
    val backgroundRes = ObservableInt()
    val backgroundDrawableRes = ObservableInt()
    val handLuggageDescription = ObservableField<String>()
    val luggageDescription = ObservableField<String>()
}

/**
 * Takes two formatters of the same type, one for the offer texts and one for the starting price.
 */
class LuggageOffersUiModel(val textProvider: PriceTextFormatter, val startingPriceFormatter: PriceTextFormatter) {
    val visible = ObservableBoolean(false)
    val additionalLuggage = ObservableBoolean(false)
    val bulkyLuggage = ObservableBoolean(false)
    val descriptionVisible = ObservableBoolean(false)
    val switches = ObservableBoolean(false)
    val additionalLuggageDescription = ObservableField<CharSequence>()
    val bulkyLuggageDescription = ObservableField<CharSequence>()
    val description = ObservableField<CharSequence>()
}

/**
 * Holds a plain formatter and a dual-price formatter side by side, next to the observable price
 * text.
 */
class DonationUiModel(
    val resourceProvider: ResourceProvider,
    val priceFormatter: PriceFormatter,
    val dualPriceFormatter: DualPriceFormatter,
) {
    val visible = ObservableBoolean(false)
    val plus = ObservableBoolean(false)
    val additionalPrice = ObservableBoolean(false)
    val price = ObservableField<String>()
}
