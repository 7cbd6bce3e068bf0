/*
 * Supplies the string id for the identification number field label: the document number title when
 * a document is selected, otherwise the passport number title.
 */
package de.braberio.checkout.ui.passenger.input.model

import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import strings.StringIds

internal class PassengerDetailsIdentificationNumberHint(
    val model: PassengerDetailsUiModel,
    vararg dependencies: Observable,
) : ObservableInt(*dependencies) {

    /**
     * Recomputed on every read from the model, so any value other than true yields the passport
     * title.
     */
    override fun get() = when (model.isDocumentSelected.get()) {
        true -> StringIds.passengers_document_number_title
        else -> StringIds.passengers_passport_number_title
    }
}
