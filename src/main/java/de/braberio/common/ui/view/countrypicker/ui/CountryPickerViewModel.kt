/*
 * Holds the country picker's state for data binding and LiveData observers. Picker events, wrapped
 * in SingleEvent, and the country list each go out through a read-only LiveData backed by a
 * private mutable one. visibilityState drives two derived booleans that are always opposite, so
 * the search field and the title never show together. filterCountries reads countryItems and
 * searchText, so both must be set before it is called.
 */
package de.braberio.common.ui.view.countrypicker.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import events.SingleEvent

import de.braberio.common.ui.view.countrypicker.entity.ParcelablePickerCountry

import country.CountryItem

import repository.CountryRepository

class CountryPickerViewModel(val repository: CountryRepository) : ViewModel() {
    private val events = MutableLiveData<SingleEvent<PickerState>>()
    val publicEvents: LiveData<SingleEvent<PickerState>> = events

    private val countries = MutableLiveData<List<CountryItem>>()
    val publicCountries: LiveData<List<CountryItem>> = countries

    /**
     * Starts at 4. Only the value 3 is interpreted here, by the two booleans below, so any other
     * value shows the title.
     */
    val visibilityState = ObservableInt(4)

    // State 3 shows the search field instead of the title
    val searchFieldVisibility: ObservableBoolean = object : ObservableBoolean(visibilityState) {
        override fun get(): Boolean = visibilityState.get() == 3
    }

    /**
     * Passing visibilityState as a dependency makes both derived booleans notify their bindings
     * whenever visibilityState changes.
     */
    val titleVisibility: ObservableBoolean = object : ObservableBoolean(visibilityState) {
        override fun get(): Boolean = visibilityState.get() != 3
    }

    val alpha = ObservableFloat(0f)

    val searchText = ObservableField<String>()

    val navigation = ObservableField<SearchTransition>()

    /**
     * Must be assigned before filterCountries runs, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var countryItems: List<CountryItem>

    var searchActive = false

    /**
     * Matches whole values only, ignoring case after trimming the search text. For example, " de "
     * matches code "DE", but "Ger" matches nothing unless a name is exactly "Ger". searchText must
     * be non-null here.
     */
    fun filterCountries(): ArrayList<CountryItem> {
        val newCountries = arrayListOf<CountryItem>()
        countryItems.forEach {
            if (it.name.equals(searchText.get()!!.trim(), true) || it.code.equals(searchText.get()!!.trim(), true)) {
                newCountries.add(it)
            }
        }
        return newCountries
    }

    /**
     * Only SearchVisibility and CountrySelected carry data.
     */
    sealed class PickerState {
        class SearchVisibility(val visible: Boolean) : PickerState()
        class CountrySelected(val country: ParcelablePickerCountry) : PickerState()
        object Dismiss : PickerState()
        object Reset : PickerState()
        object Back : PickerState()
        object Open : PickerState()
    }

    enum class SearchTransition {
        FROM_SEARCH_TO_CLOSE, FROM_CLOSE_TO_SEARCH
    }

}
