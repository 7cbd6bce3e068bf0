/*
 * Exposes a trip-details screen's texts as observable fields, deriving the duration and
 * accessibility strings from the shared SearchItemBottomSheetUiModel. Each derived field lists
 * itemModel observables as dependencies and rebuilds its string on each get from the item's legs
 * and duration. itemModel.searchResultItem must be assigned before any of these fields is read.
 * Dismissal is reported through a single-use events stream.
 */
package de.braberio.search.ui.searchresult.tripdetails

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import time.TimeFormatter
import events.SingleEvent
import strings.StringProvider
import search.R
import search.SearchRepository

internal class SearchResultsTripDetailsViewModel(
    val itemModel: SearchItemBottomSheetUiModel,
    val searchRepository: SearchRepository,
    val stringProvider: StringProvider,
    val timeFormatter: TimeFormatter
) : ViewModel() {
    var isLoadingDetails: Boolean = false

    var isSortEnabled: Boolean = false

    sealed class Event {

        object Dismissed : Event()
    }

    private val mutableEvents = MutableLiveData<SingleEvent<Event>>()
    val events: LiveData<SingleEvent<Event>> = mutableEvents

    val departureText = ObservableField<String>()
    val arrivalText = ObservableField<String>()
    val transfersText = ObservableField<String>()
    val durationText = ObservableField<String>()

    /**
     * This depends only on isExpanded; isSortEnabled is a plain var, so changing it notifies no
     * bound view until isExpanded changes.
     */
    val showArrivalDate = object : ObservableBoolean(itemModel.isExpanded) {
        override fun get(): Boolean = !itemModel.isExpanded.get() && isSortEnabled
    }

    val accessibilityText = ObservableField<String>()

    val durationTitle: ObservableField<String> = object : ObservableField<String>(itemModel.duration) {
        override fun get(): String {
            val durationTitle = stringProvider.getString(R.string.search_result_sort_by_duration_title) + ": " + itemModel.duration.get()

            // Transfers are the leg count minus one: with 3 legs the result is the title, a colon,
            // the duration, then a comma and the plural text for 2. A single leg gives no transfer
            // part.
            return if (itemModel.searchResultItem.legs.size > 1) {
                val transferCount = searchRepository.getPluralText(
                    R.plurals.search_results_number_of_transfers,
                    itemModel.searchResultItem.legs.size - 1
                )
                "$durationTitle, $transferCount"
            } else {
                durationTitle
            }
        }
    }

    val accessibilityDescription: ObservableField<String> = object : ObservableField<String>(itemModel.duration) {
        override fun get(): String {
            val duration = itemModel.duration.get()
            val transfers = itemModel.searchResultItem.legs.size > 1

            return if (transfers) {
                stringProvider.getString(
                    R.string.accessibility_trip_duration_with_transfer, duration,
                    searchRepository.getPluralText(R.plurals.search_results_number_of_transfers, itemModel.searchResultItem.legs.size - 1)
                )
            } else {
                // A direct trip uses the plain accessibility string and appends the duration after
                // a colon, not as a format argument.
                stringProvider.getString(R.string.accessibility_trip_duration) + ":" + duration
            }
        }
    }
}
