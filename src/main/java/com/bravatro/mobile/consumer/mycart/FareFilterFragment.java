/*
 * Lets the user pick one of two fare filters, lowest or refundable, and sends the chosen index
 * back to the host activity as its result. onCreateView inflates the layout, injects, binds the
 * views and sets the title, then setupViews marks the button named by the "selected_fare_filter"
 * argument. Option clicks reach onFareFilterOptionClick, which hands off to selectOption.
 * selectOption keeps one button selected and shows it in white, with the other in gh_blue. The
 * Done button's setResultAndFinish reports the position of the selected child in parentLayout, not
 * the switch constant. So the value read back matches the value passed in only while the layout
 * holds lowest first and refundable second.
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

public class FareFilterFragment extends BaseFragment {
    
    /**
     * Scans parentLayout's children in order and returns the position of the first selected one.
     * For example, with refundable as the second child and selected, it returns 1. If no child is
     * selected, it falls back to 0.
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
        requireActivity().setTitle(R.string.filter_results_title);
    }

    private void setupViews() {
        Typeface typefaceRegular = getRobotoRegularTypeface();
        Typeface typefaceMedium = getGothamMediumTypeface();
        lowestButton.setTypeface(typefaceRegular);
        refundableButton.setTypeface(typefaceRegular);
        doneButton.setTypeface(typefaceMedium);

        // getArguments() must be non-null here, so the fragment should be created through
        // newInstance with a bundle. Any index other than 0 or 1 matches no case and leaves the
        // selection and colors untouched.
        int filteredFareIndex = getArguments().getInt("selected_fare_filter", 0);
        switch (filteredFareIndex) {
            case 0:
                lowestButton.setSelected(true);
                refundableButton.setSelected(false);
                highlightSelected(lowestButton);
                break;
            case 1:
                refundableButton.setSelected(true);
                lowestButton.setSelected(false);
                highlightSelected(refundableButton);
                break;
        }
    }

    public static FareFilterFragment newInstance(Bundle bundle) {
        FareFilterFragment fragment = new FareFilterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    /**
     * Both buttons go back to gh_blue first, so the white text from an earlier selection doesn't
     * linger.
     */
    private void resetButtonColors() {
        lowestButton.setTextColor(getResources().getColor(R.color.gh_blue));
        refundableButton.setTextColor(getResources().getColor(R.color.gh_blue));
    }

    private void highlightSelected(TextView selected) {
        resetButtonColors();
        selected.setTextColor(getResources().getColor(R.color.white));
    }

    private void selectOption(View v) {
        switch (v.getId()) {
            case R.id.lowest:
                lowestButton.setSelected(true);
                refundableButton.setSelected(false);
                highlightSelected(lowestButton);
                break;
            case R.id.refundable:
                lowestButton.setSelected(false);
                refundableButton.setSelected(true);
                highlightSelected(refundableButton);
                break;
        }
    }

    @OnClick
    public void onFareFilterOptionClick(View v) {
        // Only a direct child of parentLayout whose id equals the clicked view's id is handled. A
        // click from any other view changes nothing.
        for (int i = 0; i < parentLayout.getChildCount(); i++) {
            View child = parentLayout.getChildAt(i);
            boolean childClicked = (child.getId() == v.getId());

            if (childClicked) {
                selectOption(child);
                child.setSelected(childClicked);
            }
        }
    }

    /**
     * ButterKnife fills these fields through FareFilterFragment_ViewBinding, so they stay
     * package-visible. They are null before binding and after unbind.
     */
    @BindView(R.id.parent_layout) LinearLayout parentLayout;
    @BindView(R.id.lowest) Button lowestButton;
    @BindView(R.id.refundable) Button refundableButton;
    @BindView(R.id.done) Button doneButton;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_fare_filter, container, false);
        
        getComponent().inject(this);
        // Binding must come before setupViews, because setupViews reads and styles the bound
        // buttons.
        ButterKnife.bind(this, v);
        setToolbarTitle();
        setupViews();
    
        analytics.trackScreen("Filter");

        return v;
    }

    @OnClick
    public void setResultAndFinish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Uses the same key that setupViews reads, so the host can pass the returned index
        // straight back in next time.
        bundle.putInt("selected_fare_filter", getSelectedIndex());
        intent.putExtra("data", bundle);
        requireActivity().setResult(Activity.RESULT_OK, intent);
        // The result is set first and then the activity's back handling runs, so the host receives
        // RESULT_OK along with the "data" bundle.
        requireActivity().onBackPressed();
    }
    
}
