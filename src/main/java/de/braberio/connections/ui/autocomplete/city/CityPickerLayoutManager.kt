package de.braberio.connections.ui.autocomplete.city

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class CityPickerLayoutManager(
    private val fragment: CityPickerFragment
) : LinearLayoutManager(VERTICAL, false) {

    /**
     * This runs after every layout pass, so focus is cleared again each time, not just on the
     * first layout.
     */
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)

        // Drops the search focus once at least one item is laid out
        val result = Y0() - X0() + 1
        if (result > 0) {
            // searchView is nullable; while it is null, nothing is cleared.
            fragment.searchView?.clearFocus()
        }
    }
}
