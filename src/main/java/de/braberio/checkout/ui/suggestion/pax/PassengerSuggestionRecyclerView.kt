/*
 * A RecyclerView that creates its own PassengerSuggestionAdapter and lets callers hand it a list
 * of PassengerSuggestion items.
 */
package de.braberio.checkout.ui.suggestion.pax

import adapters.PassengerSuggestionAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import passengers.PassengerSuggestion

class PassengerSuggestionRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    init {
        adapter = PassengerSuggestionAdapter()
    }

    /**
     * The cast needs the adapter set in init to stay in place; any other adapter makes this call
     * throw.
     */
    fun setSuggestionList(list: List<PassengerSuggestion>?) {
        (adapter as PassengerSuggestionAdapter).setSuggestions(list)
    }
}
