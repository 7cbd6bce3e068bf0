/*
 * Decides whether the identification type choice is shown: only when the settings flag is enabled
 * and the model's country is Brazil, Turkey, Chile or Andorra.
 */
package de.braberio.checkout.ui.passenger.input.model

import androidx.databinding.ObservableBoolean
import country.Country

/**
 * Built with no dependencies, so bound views re-read it only when notifyChange is called on it.
 */
internal class PassengerDetailsIdentificationTypeVisible(
    val model: PassengerDetailsUiModel
) : ObservableBoolean() {

    override fun get() = when {
        model.settings.isIdentificationTypeEnabled -> when (model.country) {
            Country.BRAZIL,
            Country.TURKEY,
            Country.CHILE,
            Country.ANDORRA,
            -> true
            else -> false
        }
        else -> false
    }
}
