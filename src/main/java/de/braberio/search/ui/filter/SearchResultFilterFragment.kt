/*
 * Reads the SearchResultFilterOptions that newInstance stored in the arguments, shows them as a
 * checked sort button and the direct-only box, and on apply builds new options from the views,
 * sets them as the activity's RESULT_OK data and finishes it. SORT_IDS maps each sort key to its
 * radio button in both directions.
 */
package de.braberio.search.ui.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.bravatro.mobile.consumer.R
import filtermodel.SearchResultFilterOptions

/**
 * The filters of the search results: a sort order and "direct connections only". Apply hands the
 * chosen filters back to the search results under "search_result_filter".
 */
class SearchResultFilterFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search_result_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sort = view.requireViewById<RadioGroup>(R.id.fsrf_sort)
        val directOnly = view.requireViewById<CheckBox>(R.id.fsrf_direct_only)
        // Views are filled from the arguments only on first creation; after recreation they keep
        // their restored state, so the user's unapplied changes stay.
        if (savedInstanceState == null) {
            val options = BundleCompat.getParcelable(requireArguments(), ARG_OPTIONS, SearchResultFilterOptions::class.java)!!
            // getValue throws for a sortOrder other than DEPARTURE, DURATION or PRICE, and the !!
            // above throws if the arguments lack the options.
            sort.check(SORT_IDS.getValue(options.sortOrder))
            directOnly.isChecked = options.directOnly
        }
        view.requireViewById<View>(R.id.fsrf_apply).setOnClickListener {
            // One of the three buttons must be checked; with none checked, checkedRadioButtonId is
            // -1 and first throws.
            val chosen = SearchResultFilterOptions(
                SORT_IDS.entries.first { it.value == sort.checkedRadioButtonId }.key,
                directOnly.isChecked
            )
            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra(ARG_OPTIONS, chosen))
            requireActivity().finish()
        }
    }

    companion object {
        private const val ARG_OPTIONS = "search_result_filter"
        private val SORT_IDS = mapOf(
            "DEPARTURE" to R.id.fsrf_sort_departure,
            "DURATION" to R.id.fsrf_sort_duration,
            "PRICE" to R.id.fsrf_sort_price
        )

        fun newInstance(options: SearchResultFilterOptions) = SearchResultFilterFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_OPTIONS, options) }
        }
    }
}
