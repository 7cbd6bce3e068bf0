/*
 * Drives the passenger name suggestion list for one input. Gaining focus or editing the query
 * while focused calls loadSuggestions, which fetches matches on the I/O dispatcher and publishes
 * them into suggestions and isSuggestionVisible. Losing focus hides the list but keeps it.
 * inputLength mirrors the query's length for bound views, and SuggestionFactory builds instances
 * with a caller-owned scope, selection callback and suggestion flag.
 */
package de.braberio.checkout.ui.passenger.input.model

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import loader.PassengerLoader
import passenger.Passenger

internal class PassengerSuggestionUiModel(
    val itemFactory: PassengerSuggestionItemUiModel.Factory,
    val passengerLoader: PassengerLoader,
    val ioDispatcher: CoroutineDispatcher,
    val coroutineScope: CoroutineScope,
    val onPassengerSelected: (Passenger) -> Unit,
    val allowsSuggestions: Boolean,
) {

    val suggestions = ObservableField<List<PassengerSuggestionItemUiModel>>()
    /**
     * Shown only when its own flag is set and the list is non-empty; depending on suggestions
     * makes each newly published list re-notify views.
     */
    val isSuggestionVisible = object : ObservableBoolean(suggestions) {
        override fun get(): Boolean = super.get() && (suggestions.get()?.isNotEmpty() ?: false)
    }
    /**
     * Focus gain reloads for the current query; focus loss clears only the visibility flag.
     */
    val isFocused = ObservableBoolean(false).apply {
        observables.ObservableCallbacks.onChanged(this) {
            when {
                get() -> loadSuggestions()
                else -> isSuggestionVisible.set(false)
            }
        }
    }
    val inputLength = ObservableInt(0)
    val query = ObservableField<String>().apply {
        observables.ObservableCallbacks.onChanged(this) { query ->
            // An unchanged length still has to notify the bound views
            inputLength.apply {
                val text = query.get()
                when {
                    // Replacing "ab" with "cd" keeps length 2, and set(2) on an equal value would
                    // raise no change, so notifyChange is called instead. A null text leaves
                    // inputLength as it was.
                    text != null && get() == text.length -> notifyChange()
                    text != null -> set(text.length)
                }
            }

            when {
                // Query edits made while unfocused load nothing.
                isFocused.get() -> loadSuggestions()
            }
        }
    }

    interface SuggestionFactory {

        fun create(
            coroutineScope: CoroutineScope,
            onPassengerSelected: (Passenger) -> Unit,
            allowsSuggestions: Boolean,
        ): PassengerSuggestionUiModel
    }

    fun loadSuggestions() {
        // Runs in the caller's scope on ioDispatcher; a null query searches with an empty string.
        // When suggestions are disallowed an empty list is published, which leaves the list
        // hidden.
        coroutineScope.launch(ioDispatcher) {
            val inputText = query.get().orEmpty()

            when {
                allowsSuggestions ->
                    passengerLoader.matchedNames(inputText).also(suggestions::set)
                else -> emptyList<PassengerSuggestionItemUiModel>().also(suggestions::set)
            }

            isSuggestionVisible.set(!suggestions.get().isNullOrEmpty())
        }
    }
}
