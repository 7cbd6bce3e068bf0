/*
 * Drives the departure-selection screen. onCreateView inflates the layout, injects views, adds a
 * header showing the date and origin and destination and a footer with the continue button,
 * installs a ScheduleAdapter, and then either loads schedules or reuses the departure list cached
 * in getParameters(). Navigation works by calling onActionButtonPressedCallback.buttonPressed with
 * a source tag and a target name; the callback is taken from the hosting activity in onAttach. The
 * footer button and the Continue menu item both go through moveToNextScreen, which proceeds only
 * once a departure has been chosen.
 */
package com.bravatro.mobile.consumer.mycart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bravatro.mobile.consumer.OnActionButtonPressedListener;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.utility.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SelectDepartureFragment extends BaseDepartureReturnFragment {

    @InjectView(R.id.sort_label)
    TextView sortLabel;
    @InjectView(R.id.filter_label)
    TextView filterLabel;
    @InjectView(R.id.schedule_title)
    TextView scheduleTitleLabel;
    @InjectView(R.id.sort_icon)
    TextView sortIcon;
    @InjectView(R.id.filter_icon)
    TextView filterIcon;
    @InjectView(R.id.schedule_list)
    ListView scheduleList;
    private View headerView;
    private View footerView;

    /**
     * add new header to listview
     */
    private void addHeaderView() {
        // Inflated with the application context and no parent, then added as a non-selectable
        // header with its divider turned off.
        headerView = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.search_result_header, null);
        scheduleList.addHeaderView(headerView, null, false);
        scheduleList.setHeaderDividersEnabled(false);
    }

    /**
     * add new footer to listview
     */
    private void addFooterView() {
        // The footer button reads "confirm itinerary" for one-way trips and "book return"
        // otherwise, matching where moveToNextScreen leads.
        footerView = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.search_result_footer, null);
        scheduleList.addFooterView(footerView);
        final Button bookReturn = (Button) footerView.findViewById(R.id.book_return);
        if ("oneway".equals(getParameters().getReturnType())) {
            bookReturn.setText(getActivity().getResources().getString(R.string.confirm_itinerary));
        } else {
            bookReturn.setText(getActivity().getResources().getString(R.string.book_return));
        }
        bookReturn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                moveToNextScreen();
            }
        });
    }

    /**
     * Clear buttons label text representation of its selection
     */
    @Override
    public void clearRowsOfSelection() {
        // getChildCount covers only the rows currently laid out, header and footer included; those
        // lack a select_schedule button, so the null check skips them.
        int nbrRows = scheduleList.getChildCount();
        for (int idx = 0; idx < nbrRows; idx++) {
            final View scheduleRow = scheduleList.getChildAt(idx);
            if (scheduleRow != null) {
                final Button selectScheduleButton = (Button) scheduleRow.findViewById(R.id.select_schedule);
                if (selectScheduleButton != null) {
                    selectScheduleButton.setText(getResources().getString(R.string.departure_button));
                }
            }
        }
    }

    /**
     * if filter icon pressed
     */
    @OnClick(R.id.filter_button_layout)
    public void filterTap() {
        // Refreshes the adapter from the cached departure list and updates the filter label before
        // the dialog is built and shown.
        setScheduleList(getParameters().getDepartureList());
        setFilterLabel(filterLabel);
        Dialog filterDialog = createFilterDialog();
        filterDialog.show();
    }

    /**
     * Moves to the next screen ('Confirm Itinerary' for one-way trips, otherwise 'Select Return')
     * when user has completed this page.
     */
    private void moveToNextScreen() {
        // Both branches validate first and differ only in the target name sent to the callback.
        if ("oneway".equals(getParameters().getReturnType())) {
            if (validate()) {
                onActionButtonPressedCallback.buttonPressed("ScheduleFragment",
                        "ConfirmItinerary");
            }
        } else {
            if (validate()) {
                onActionButtonPressedCallback.buttonPressed("ScheduleFragment",
                        "SelectReturn");
            }
        }
    }

    /**
     * Validate the current page of the fragment.
     *
     * @return true if the values are valid.
     */
    private boolean validate() {
        // Only one check exists: a missing chosen departure adds a newline-terminated message,
        // which is shown in an alert before false is returned.
        ArrayList<String> errorList = new ArrayList<String>();
        if (getParameters().getDeparture() == null) {
            errorList.add(getActivity().getResources().getString(R.string.departure_empty_msg) + "\n");
        }
        boolean valid = true;
        if (errorList.size() > 0) {
            Utility.getAlert(getActivity(), getActivity().getResources().getString(R.string.missing_information), Utility.generateErrorMessage(errorList)).show();
            valid = false;
        }
        return valid;
    }

   @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the hosting activity does not implement
        // OnActionButtonPressedListener.
        onActionButtonPressedCallback = (OnActionButtonPressedListener) activity;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.main, menu);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_departure_return, container, false);
        // Injection must run before setFont and the header and footer setup, which all use the
        // injected views.
        ButterKnife.inject(this, view);
        setFont();
        setHasOptionsMenu(true);
        setupActionBar();
        getActivity().getActionBar().show();
        // Header and footer are added before setAdapter, which ListView required before Android
        // 4.4.
        addHeaderView();
        addFooterView();
        // The adapter is registered with the base class first, so later schedule updates made
        // through getSearchResultsListAdapter reach this ListView.
        setSearchResultsListAdapter(new ScheduleAdapter(this, getActivity(), getParameters(), true));
        getSearchResultsListAdapter().setCurrentFilter(0);
        scheduleList.setAdapter(getSearchResultsListAdapter());
        final LinearLayout departureDateLayout = (LinearLayout) headerView.findViewById(R.id.selected_date);
        final TextView departureDateText = (TextView) headerView.findViewById(R.id.selected_date_text);
        final TextView originLocationText = (TextView) headerView.findViewById(R.id.origin_location);
        final TextView destinationLocationText = (TextView) headerView.findViewById(R.id.destination_location);
        final ImageView originInfoImage = (ImageView) headerView.findViewById(R.id.origin_info);
        final ImageView destinationInfoImage = (ImageView) headerView.findViewById(R.id.destination_info);
        // The departure date is stored as epoch milliseconds and formatted with the inherited
        // dateFormat.
        departureDateText.setText(dateFormat.format(new Date(getParameters().getDepartureDate())));
        if (getParameters().getOriginLocation() != null) {
            // Names of 15 or more characters are cut to 12 plus "...", so "Saint Petersburg" shows
            // as "Saint Peters..."; this rule differs from the one in ScheduleDetailPagerAdapter.
            if (getParameters().getOriginLocation().getDisplayCityStateAbbr().length() >= 15) {
                originLocationText.setText(getParameters().getOriginLocation().getDisplayCityStateAbbr().substring(0, 12) + "...");
            } else {
                originLocationText.setText(getParameters().getOriginLocation().getDisplayCityStateAbbr());
            }
        }
        if (getParameters().getDestinationLocation() != null) {
            if (getParameters().getDestinationLocation().getDisplayCityStateAbbr().length() >= 15) {
                destinationLocationText.setText(getParameters().getDestinationLocation().getDisplayCityStateAbbr().substring(0, 12) + "...");
            } else {
                destinationLocationText.setText(getParameters().getDestinationLocation().getDisplayCityStateAbbr());
            }
        }
        departureDateLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the cached list makes the null check below fetch fresh schedules when
                // this screen is rebuilt after the date picker.
                getParameters().setCurrentTagName("SelectDeparture");
                getParameters().setDateTap("Departure");
                getParameters().setDepartureList(null);
                onActionButtonPressedCallback.buttonPressed("SelectDeparture", "Date Picker");
            }
        });
        originInfoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getParameters().setCurrentTagName("SelectDeparture");
                // The chosen location is stored in the shared parameters for the location detail
                // screen to read.
                getParameters().setLocation(getParameters().getOriginLocation());
                onActionButtonPressedCallback.buttonPressed("SelectDeparture", "LocationDetail");
            }
        });
        destinationInfoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getParameters().setCurrentTagName("SelectDeparture");
                getParameters().setLocation(getParameters().getDestinationLocation());
                onActionButtonPressedCallback.buttonPressed("SelectDeparture", "LocationDetail");
            }
        });
        // A null or empty list triggers a fetch; the authenticated fetch is used only when both a
        // discount type and a customer are present, and any other case uses the plain one.
        if (getParameters().getDepartureList() == null || getParameters().getDepartureList().size() == 0) {
            if (getParameters().getDiscountType() != null) { // discount exist
                if (getParameters().getCustomer() != null) { // user as already authenticated
                    retrieveAuthenticatedSchedule("SelectDeparture");
                } else { // no authentication yet
                    retrieveSchedule("SelectDeparture");
                }
            } else { // no discount
                retrieveSchedule("SelectDeparture");
            }
        } else {
            getSearchResultsListAdapter().setScheduleList(getParameters().getDepartureList());
            getSearchResultsListAdapter().notifyDataSetChanged();
        }
        setTracker("Select Departure");
        // A font scale above 1 means the user enlarged system text, so a shorter date pattern and
        // smaller location text are used to keep the header fitting.
        float scale = getResources().getConfiguration().fontScale;
        if (scale > 1) {
            SimpleDateFormat dateFormatShortened = new SimpleDateFormat("EEEE, MMM d, yyyy");
            departureDateText.setText(dateFormatShortened.format(new Date(getParameters().getDepartureDate())));
            originLocationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.xxsmall_textsize));
            destinationLocationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.xxsmall_textsize));
        }
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem continueMenuItem = menu.findItem(R.id.continue_next);
        // Returning false from the listener leaves the click unconsumed, so normal menu handling
        // still runs after moveToNextScreen.
        continueMenuItem.setVisible(true);
        continueMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                moveToNextScreen();
                return false;
            }
        });
    }

    /**
     * Set the layout font
     */
    private void setFont() {
        // The icon font draws the sort and filter glyphs, while Roboto Light is used for the
        // title.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "foundation-icons.ttf");
        Typeface robotoFont = Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Light.ttf");
        sortIcon.setTypeface(font);
        filterIcon.setTypeface(font);
        scheduleTitleLabel.setTypeface(robotoFont);
    }

    /**
     * if sort icon pressed
     */
    @OnClick(R.id.sort_button_layout)
    public void sortTap() {
        // Mirrors filterTap, refreshing the list and sort label before showing the sort dialog.
        setScheduleList(getParameters().getDepartureList());
        setSortLabel(sortLabel);
        Dialog sortDialog = createSortDialog();
        sortDialog.show();
    }
}
