/*
 * Checks that the filter screen, opened with a SearchResultFilterOptions extra, hands back what is
 * chosen on it. The chosen sort and direct-only setting return as a new options object under the
 * same extra key.
 */
package de.braberio.search.ui.filter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.TestSupport;

import filtermodel.SearchResultFilterOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchResultFilterActivityTest {

    @Test
    public void handsBackTheFiltersChosenOnIt() {
        TestSupport.app();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultFilterActivity.class)
                .putExtra("search_result_filter", new SearchResultFilterOptions("DEPARTURE", false));
        SearchResultFilterActivity activity = Robolectric.buildActivity(SearchResultFilterActivity.class, intent).setup().get();

        ((RadioButton) activity.findViewById(R.id.fsrf_sort_price)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.fsrf_direct_only)).setChecked(true);
        activity.findViewById(R.id.fsrf_apply).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // assertEquals compares with SearchResultFilterOptions.equals; the price radio must give
        // PRICE and the checked box true.
        assertEquals(new SearchResultFilterOptions("PRICE", true),
                shadow.getResultIntent().getParcelableExtra("search_result_filter"));
    }
}
