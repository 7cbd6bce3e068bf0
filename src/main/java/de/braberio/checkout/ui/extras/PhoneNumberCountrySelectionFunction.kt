/*
 * Lets ExtrasSmsUiModel be passed as a country-selection function, where each invoke wraps the
 * callback in a GoToCountryPicker event inside a SingleEvent.
 */
package de.braberio.checkout.ui.extras

import de.braberio.common.ui.view.countrypicker.entity.ParcelablePickerCountry
import events.SingleEvent

internal class PhoneNumberCountrySelectionFunction(private val model: ExtrasSmsUiModel) :
    Function1<@ParameterName(name = "onCountrySelected") Function1<ParcelablePickerCountry, Unit>, Unit> {
    override fun invoke(onCountrySelected: (ParcelablePickerCountry) -> Unit) {
        // The callback is stored in the event unchanged, so whichever screen handles the event
        // calls it with the chosen country.
        model.navigationEvents.k(SingleEvent(ExtrasSmsUiModel.Navigation.GoToCountryPicker(onCountrySelected)))
    }
}
