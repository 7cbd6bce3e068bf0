/*
 * Shows the search result filter screen. On first creation it reads the filter options from the
 * launching intent's extras under "search_result_filter" and hands them to the navigator, which
 * opens the filter fragment. When accessibility is enabled, every creation shows a snackbar with
 * the screen title. The close button finishes the activity.
 */
package de.braberio.search.ui.filter

import accessibility.AccessibilityUtils
import analytics.Analytics
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import snackbar.SnackbarFactory
import base.BaseActivity
import com.bravatro.mobile.consumer.R
import filtermodel.SearchResultFilterOptions
import filternavigation.SearchResultFilterNavigator
import javax.inject.Inject
import searchbinding.ActivitySearchResultFilterBinding

class SearchResultFilterActivity : BaseActivity() {

    @Inject
    lateinit var navigator: SearchResultFilterNavigator

    lateinit var binding: ActivitySearchResultFilterBinding

    @Inject
    lateinit var tracker: Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_result_filter)

        if (savedInstanceState == null) {
            // Both the extras and the parcelable are required: launching without them throws
            // NullPointerException through the !! operators. This runs only on a fresh start,
            // because a recreated activity gets its fragment back from the fragment manager.
            val bundle = intent.extras!!
            val options = BundleCompat.getParcelable(
                bundle,
                "search_result_filter",
                SearchResultFilterOptions::class.java
            )!!

            navigator.openSearchResultFilterFragment(options)
        }

        if (AccessibilityUtils.isAccessibilityEnabled(this)) {
            val title = getString(R.string.search_result_filter_title)
            SnackbarFactory.make(binding.root, title).show()
        }

        binding.asrfClose.setOnClickListener {
            finish()
        }
    }
}
