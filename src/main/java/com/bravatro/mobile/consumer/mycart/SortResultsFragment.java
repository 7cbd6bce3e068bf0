/*
 * Lets the user pick a sort order, earliest departure, cheapest or fastest, and sends the chosen
 * index back to the host activity as its result. setupViews fills each button's label and content
 * description from string arguments. It marks the button named by "selected sort" and hides
 * cheapest on the SelectOwpReturn screen. Clicks reach onSortOptionClick, which finds the clicked
 * child in parentLayout and hands it to selectOption. selectOption keeps one button selected and
 * white, with the others in gh_blue. setResultAndFinish reports the position of the selected child
 * in parentLayout, while the switch reads 0 as earliest, 1 as cheapest and 2 as fastest. So an
 * index survives the round trip only while the layout orders its children that way.
 */
package com.bravatro.mobile.consumer.mycart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.R;

public class SortResultsFragment extends BaseFragment {

    private int selectedIndex;
    
    /**
     * Returns the position of the first selected child, or 0 when none is selected. A hidden GONE
     * child still counts toward the positions, so hiding cheapest doesn't shift the indices.
     */
    private int getSelectedIndex() {
        for (int i = 0; i < parentLayout.getChildCount(); i++) {
            View child = parentLayout.getChildAt(i);
            if (child.isSelected()) {
                return i;
            }
        }
        return 0;
    }

    private void setToolbarTitle() {
        requireActivity().setTitle(R.string.sort_results_title);
    }

    private void setupViews() {
        Typeface typefaceRegular = getRobotoRegularTypeface();
        Typeface typefaceMedium = getGothamMediumTypeface();
        earliestDepartureButton.setTypeface(typefaceRegular);
        cheapestButton.setTypeface(typefaceRegular);
        fastestButton.setTypeface(typefaceRegular);
        doneButton.setTypeface(typefaceMedium);

        Bundle bundle = getArguments();
        // A missing key defaults to an empty string, so the formatted labels still build, just
        // with an empty value.
        String earliest = bundle.getString("earliest", "");
        String fastest = bundle.getString("fastest", "");
        String cheapest = bundle.getString("cheapest", "");
        // Each button gets visible text and a separate content description from a _cd resource,
        // both formatted with the same value.
        earliestDepartureButton.setText(getString(R.string.earliest_departure_x, earliest));
        earliestDepartureButton.setContentDescription(getString(R.string.earliest_departure_x_cd, earliest));
        cheapestButton.setText(getString(R.string.cheapest_x, cheapest));
        cheapestButton.setContentDescription(getString(R.string.cheapest_x_cd, cheapest));
        fastestButton.setText(getString(R.string.fastest_x, fastest));
        fastestButton.setContentDescription(getString(R.string.fastest_x_cd, fastest));

        // The key contains a space and must match exactly what setResultAndFinish writes. A value
        // outside 0 to 2 matches no case and leaves every button unselected and uncolored.
        int sortResultsIndex = bundle.getInt("selected sort", 0);
        selectedIndex = sortResultsIndex;
        switch (sortResultsIndex) {
            case 0:
                cheapestButton.setSelected(false);
                earliestDepartureButton.setSelected(true);
                fastestButton.setSelected(false);
                highlightSelected(earliestDepartureButton);
                break;
            case 1:
                cheapestButton.setSelected(true);
                earliestDepartureButton.setSelected(false);
                fastestButton.setSelected(false);
                highlightSelected(cheapestButton);
                break;
            case 2:
                cheapestButton.setSelected(false);
                earliestDepartureButton.setSelected(false);
                fastestButton.setSelected(true);
                highlightSelected(fastestButton);
                break;
        }

        // The cheapest option is hidden on the return screen
        if ("SelectOwpReturn".equals(getUi().getCurrentScreen())) {
            // The comparison is exact, so any other screen name keeps the button visible. The
            // button stays a child of parentLayout, so its position still counts.
            cheapestButton.setVisibility(View.GONE);
        }
    }

    public static SortResultsFragment newInstance(Bundle bundle) {
        SortResultsFragment fragment = new SortResultsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * All three buttons are reset before the chosen one turns white, so only one shows as
     * highlighted.
     */
    private void resetButtonColors() {
        cheapestButton.setTextColor(getResources().getColor(R.color.gh_blue));
        earliestDepartureButton.setTextColor(getResources().getColor(R.color.gh_blue));
        fastestButton.setTextColor(getResources().getColor(R.color.gh_blue));
    }

    private void highlightSelected(TextView selected) {
        resetButtonColors();
        selected.setTextColor(getResources().getColor(R.color.white));
    }

    private void selectOption(View v) {
        switch (v.getId()) {
            case R.id.cheapest:
                cheapestButton.setSelected(true);
                earliestDepartureButton.setSelected(false);
                fastestButton.setSelected(false);
                highlightSelected(cheapestButton);
                break;
            case R.id.earliest_departure:
                cheapestButton.setSelected(false);
                earliestDepartureButton.setSelected(true);
                fastestButton.setSelected(false);
                highlightSelected(earliestDepartureButton);
                break;
            case R.id.fastest:
                cheapestButton.setSelected(false);
                earliestDepartureButton.setSelected(false);
                fastestButton.setSelected(true);
                highlightSelected(fastestButton);
                break;
        }
    }

    @OnClick
    public void onSortOptionClick(View v) {
        // Only a direct child whose id matches the clicked view is handled. Clicks from any other
        // view are ignored.
        for (int i = 0; i < parentLayout.getChildCount(); i++) {
            View child = parentLayout.getChildAt(i);
            boolean childClicked = (child.getId() == v.getId());

            if (childClicked) {
                selectedIndex = i;
                selectOption(child);
                child.setSelected(childClicked);
            }
        }
    }

    /**
     * ButterKnife assigns these through SortResultsFragment_ViewBinding, so they are null before
     * onCreateView binds them and after unbind.
     */
    @BindView(R.id.parent_layout) LinearLayout parentLayout;
    @BindView(R.id.cheapest) Button cheapestButton;
    @BindView(R.id.earliest_departure) Button earliestDepartureButton;
    @BindView(R.id.fastest) Button fastestButton;
    @BindView(R.id.done) Button doneButton;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sort_results, container, false);

        getComponent().inject(this);
        // Binding must come before setupViews, which reads every one of these buttons.
        ButterKnife.bind(this, v);
        setToolbarTitle();
        setupViews();

        analytics.trackScreen("Sort");

        return v;
    }

    @OnClick
    public void setResultAndFinish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Uses the same "selected sort" key that setupViews reads, so the host can feed the
        // returned index back in unchanged.
        bundle.putInt("selected sort", getSelectedIndex());
        intent.putExtra("data", bundle);
        requireActivity().setResult(Activity.RESULT_OK, intent);
        // The result is set before the back handling runs, so the host receives RESULT_OK along
        // with the "data" bundle.
        requireActivity().onBackPressed();
    }

}
