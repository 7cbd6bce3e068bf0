/*
 * Puts the filter fragment, built from the given options, into the activity's asrf_container view.
 */
package filternavigation

import androidx.fragment.app.FragmentActivity
import com.bravatro.mobile.consumer.R
import de.braberio.search.ui.filter.SearchResultFilterFragment
import filtermodel.SearchResultFilterOptions

/** Opens the filter screen's content in its activity. */
class SearchResultFilterNavigator(private val activity: FragmentActivity) {

    fun openSearchResultFilterFragment(options: SearchResultFilterOptions) {
        // replace removes whatever fragment the container holds, and commit runs the transaction
        // later on the main thread.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.asrf_container, SearchResultFilterFragment.newInstance(options))
            .commit()
    }
}
