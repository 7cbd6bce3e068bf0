/*
 * Lets the user pick an origin or a destination location by typing in a search box and tapping a
 * row in the list below it. Text of three or more characters starts a name search together with a
 * top-destinations request. When the ZIP feature is on and the text is numeric, a ZIP search runs
 * instead, once five digits are typed; empty text shows up to two recent picks. Replies fill
 * allLocations and topDestinations, which getDisplayedLocations merges under header rows into a
 * new LocationAdapter. latestRequestId drops replies from older text, and pendingCalls holds back
 * the redraw until both calls are done. Tapping an origin opens the return search, and tapping a
 * destination finishes the activity with both picks.
 */
package com.bravatro.mobile.consumer.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import adapter.LocationAdapter;
import alerts.StationAlert;
import alerts.StationAlertConfig;
import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.EsbApiService;
import com.bravatro.mobile.consumer.LegacyApiService;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.services.model.esb.responses.locations.LocationResponse;
import feature.ZipCodeFeature;
import mapper.LocationMapper;
import location.CalendarEvent;
import navigation.ComponentProvider;
import navigation.Navigator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.DialogHelper;
import ui.LocationCache;
import ui.MoneyFormatter;
import ui.StringUtils;

/**
 * Needs a hosting activity that implements ComponentProvider, because onCreateView casts the
 * activity to it. The container R.id.dynFragment should hold this fragment under one of the tags
 * that restoreLocationType checks.
 */
public class LocationSearchFragment extends BaseFragment {

    @BindView(R.id.location_list)
    ListView locationListView;

    @BindView(R.id.location_edit)
    EditText locationEdit;

    @BindView(R.id.pb_loading_indicator)
    ProgressBar locationProgressBar;

    @BindView(R.id.clear_edit_text_button)
    ImageButton clearEditTextButton;

    // 0 for an origin search, 1 for a destination search
    private int locationType;
    /**
     * Results of the latest name or ZIP search. It is null until the first reply, and clearResults
     * empties it in place rather than replacing it.
     */
    private ArrayList<CalendarEvent> allLocations;
    /**
     * Results of the latest top-destinations request, which getDisplayedLocations lists above
     * allLocations.
     */
    private ArrayList<CalendarEvent> topDestinations;

    @Inject
    EsbApiService esbLocationService;

    @Inject
    LegacyApiService legacyLocationService;

    private ComponentProvider host;
    private LocationAdapter locationAdapter;

    /**
     * Calls still awaited for the current text; a name-search or top-destinations reply redraws
     * the list only when it leaves this empty, so both sections appear together.
     */
    private List<Call<LocationResponse>> pendingCalls;
    /**
     * Each name or ZIP search increments this, and callbacks compare it with the value they
     * captured. For example, typing BOS sets it to 1 and typing BOST sets it to 2, so a late reply
     * for BOS is ignored.
     */
    private int latestRequestId;

    /**
     * Holds at most two cached picks for the current mode. onCreateView leaves it non-null, which
     * getDisplayedLocations relies on when the box is empty.
     */
    private List<CalendarEvent> previousSearches;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The cancel item acts like the back button and reports the event as handled.
        if (item.getItemId() == R.id.action_cancel) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_single_cancel, menu);
    }

    /**
     * Create a new instance of {@link LocationSearchFragment}.
     *
     * @return a new location search fragment
     */
    public static LocationSearchFragment newInstance(Bundle bundle) {
        // The bundle may carry originLocation and destLocation, which onViewCreated and
        // onLocationItemClick read back.
        LocationSearchFragment fragment = new LocationSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_location_search, container, false);
        // Injection must come before the services and analytics below are used.
        getComponent().inject(this);
        // Throws ClassCastException if the hosting activity does not implement ComponentProvider.
        host = (ComponentProvider) getActivity();
        setToolbar(host.getToolbar());
        // Views are bound here, so every later step that touches locationEdit or the list must
        // follow this call.
        ButterKnife.bind(this, rootView);

        // The mode must be known before the title, the recent searches and the screen name are
        // chosen.
        restoreLocationType();
        updateTitle();
        applyTypeface();

        if (ZipCodeFeature.isEnabled()) {
            locationEdit.setHint(R.string.city_or_zipcode_short);
        } else {
            locationEdit.setHint(R.string.city_hint);
        }

        previousSearches = null;
        // Loaded before showRecentSearches, because getDisplayedLocations dereferences
        // previousSearches when the box is empty.
        previousSearches = loadRecentSearches();
        showRecentSearches();

        if (locationType == 0) {
            analytics.trackScreen("Origin Searches");
        } else {
            analytics.trackScreen("Destination Searches");
        }

        return rootView;
    }

    private void restoreLocationType() {
        // the mode follows the tag of the fragment currently shown in the container
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.dynFragment);
        if (fragment != null) {
            String tag = fragment.getTag();
            if ("OriginSearchFragment".equals(tag)) {
                locationType = 0;
            } else if ("ReturnSearchFragment".equals(tag)) {
                locationType = 1;
            }
        }
    }

    private void updateTitle() {
        // Lets the cancel item from onCreateOptionsMenu appear in the toolbar.
        setHasOptionsMenu(true);
        getActivity().setTitle(locationType == 0
                ? R.string.leaving_from_shortened : R.string.going_to_shortened);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the activity reference so it is not held after the view is gone.
        this.host = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Prefills the box with the location passed in for this mode. This happens before the text
        // watcher is attached, so the prefill does not start a search.
        if (locationType == 0) {
            CalendarEvent originLocation = (CalendarEvent) getArguments().getSerializable("originLocation");
            showInitialLocation(originLocation);
        } else if (locationType == 1) {
            CalendarEvent destLocation = (CalendarEvent) getArguments().getSerializable("destLocation");
            showInitialLocation(destLocation);
        }

        locationEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable == null) {
                    return;
                }

                // Clearing the box drops old results and shows recent picks again. One or two
                // characters do nothing, so no request is sent for very short text.
                if (editable.length() == 0) {
                    clearResults();
                    showRecentSearches();
                } else if (editable.length() >= 3) {
                    // Numeric input is searched as a ZIP code and limited to 5 characters,
                    // any other input is searched by location name
                    String searchQuery = editable.toString();
                    clearEditTextButton.setVisibility(View.VISIBLE);

                    if (ZipCodeFeature.isEnabled()) {
                        try {
                            // A successful parseInt marks the text as a ZIP code. For example,
                            // 0213 only caps the length and waits, while 02134 searches; text that
                            // fails to parse removes the cap and runs both name requests.
                            Integer.parseInt(searchQuery);
                            locationEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(5)});
                            if (editable.length() == 5) {
                                searchByZip(searchQuery);
                            }
                        } catch (NumberFormatException ex) {
                            locationEdit.setFilters(new InputFilter[]{});
                            // searchAllLocations must run first, because it bumps latestRequestId
                            // and resets pendingCalls, and loadTopDestinations then joins that
                            // same request.
                            searchAllLocations(editable.toString().toUpperCase(Locale.ENGLISH));
                            loadTopDestinations(editable.toString().toUpperCase(Locale.ENGLISH));
                        }
                    } else {
                        searchAllLocations(editable.toString().toUpperCase(Locale.ENGLISH));
                        loadTopDestinations(editable.toString().toUpperCase(Locale.ENGLISH));
                    }
                }
            }
        });
    }

    public void applyTypeface() {
        locationEdit.setTypeface(getDefaultTypeface());
    }

    /**
     * Header rows are plain entries with a title and an empty subtitle; isPlaceholder keeps them
     * from being selected.
     */
    private CalendarEvent createHeader(String title) {
        final CalendarEvent locations = new CalendarEvent();
        locations.setName(title);
        locations.setSubtitle("");
        return locations;
    }

    private List<CalendarEvent> loadRecentSearches() {
        // A null result from the cache becomes an empty list, and a longer list keeps only its
        // first two entries.
        List<CalendarEvent> recentSearches = LocationCache.loadLocations(getActivity(), locationType);

        if (recentSearches == null) {
            recentSearches = new ArrayList<>();
        } else if (recentSearches.size() > 2) {
            recentSearches = recentSearches.subList(0, 2);
        }
        return recentSearches;
    }

    private void showInitialLocation(CalendarEvent initialLocation) {
        if (initialLocation == null) {
            return;
        }

        this.locationEdit.setText(initialLocation.getDisplayName());
        // Moves the cursor to the end of the prefilled text.
        this.locationEdit.setSelection(this.locationEdit.getText().length());

        clearEditTextButton.setVisibility(View.VISIBLE);
    }

    /**
     * A row is not selectable when its id is zero or negative, or when its name equals one of the
     * header or message strings.
     */
    private boolean isPlaceholder(CalendarEvent location) {
        return location.getId() <= 0 ||
                getString(R.string.no_matching_locations).equals(location.getName()) ||
                getString(R.string.previous_searchs).equals(location.getName()) ||
                getString(R.string.bus_stops_label).equals(location.getName()) ||
                getString(R.string.current_location).equals(location.getName()) ||
                getString(R.string.top_destinations).equals(location.getName()) ||
                getString(R.string.all_locations).equals(location.getName()) ||
                getString(R.string.error).equals(location.getName());
    }

    /**
     * Based on the user choice of the location, we may need to show an alert if a station
     * has an alert configured in firebase
     *
     * If matches origin to origin
     * If matches destination to destination
     *
     * @param locationName Location Name
     */
    private void checkStationAlert(String locationName) {

        if (locationName == null || locationName.isEmpty()) {
            return;
        }

        // Alerts come from the remote config value Station_Alerts, read as JSON into
        // StationAlertConfig. A missing value or an empty alert list means no alert is shown.
        String stationAlertsJson = FirebaseRemoteConfig.getInstance().getString("Station_Alerts");
        if (stationAlertsJson == null || stationAlertsJson.isEmpty()) {
            return;
        }

        Gson gson = new Gson();
        StationAlertConfig config = gson.fromJson(stationAlertsJson, StationAlertConfig.class);


        if (config == null || config.getAlerts() == null || config.getAlerts().isEmpty()) {
            return;
        }

        // Origin searches check only alerts whose direction is From, and destination searches only
        // those with To. Names are compared ignoring case, so the uppercased search text still
        // matches. The first match shows its message as HTML in a dialog and ends the loop.
        for (StationAlert stationAlert : config.getAlerts()) {

            if (locationType == 0 && stationAlert.getDirection().equalsIgnoreCase("From")) {

                // specific message for origin and it matches
                if (stationAlert.getLocationName().equalsIgnoreCase(locationName)) {
                    showAlert(androidx.core.text.HtmlCompat.fromHtml(stationAlert.getMessage(), 63));
                    break;
                }

            } else if (locationType == 1 && stationAlert.getDirection().equalsIgnoreCase("To")) {

                // specific message for destination and it matches
                if (stationAlert.getLocationName().equalsIgnoreCase(locationName)) {
                    showAlert(androidx.core.text.HtmlCompat.fromHtml(stationAlert.getMessage(), 63));
                    break;
                }
            }
        }
    }

    private void showAlert(Spanned spanned) {
        // Shows a dialog with a title and a single dismiss button; the remaining arguments are
        // null or false.
        DialogHelper.showDialog(getContext(),
                getString(R.string.station_alert_dialog_title),
                spanned,
                getString(R.string.dismiss),
                null,
                false, null, null);
    }

    private void searchAllLocations(String name) {

        // The alert is checked against the typed text itself, before any result arrives.
        checkStationAlert(name);

        // This local string, which hides the field, names the mode for the service: Origin for 0
        // and Destination otherwise.
        String locationType = this.locationType == 0 ? "Origin" : "Destination";
        locationProgressBar.setVisibility(View.VISIBLE);

        // Captured per request so the callbacks can tell whether newer text has been searched
        // since.
        final int requestId = ++latestRequestId;
        clearResults();
        Call<LocationResponse> call;
        // The remote config flag ESB_Endpoints chooses which service handles the request; each
        // request method makes the same check.
        if (FirebaseRemoteConfig.getInstance().getBoolean("ESB_Endpoints")) {
            call = esbLocationService.searchLocations(MoneyFormatter.getRequestToken(getActivity()), name, locationType);
        } else {
            call = legacyLocationService.searchLocations(MoneyFormatter.getRequestToken(getActivity()), name, locationType);
        }

        if (pendingCalls == null) {
            pendingCalls = new ArrayList<>();
        }
        // The calls of an older text are no longer waited for; their answers are dropped.
        pendingCalls.clear();
        pendingCalls.add(call);

        call.enqueue(new Callback<LocationResponse>() {
            @Override
            public void onFailure(Call<LocationResponse> call, Throwable t) {
                // The call is removed before the inactive check, so it leaves pendingCalls even
                // when the fragment is gone.
                pendingCalls.remove(call);
                if (isInactive()) {
                    return;
                }

                // A failure leaves allLocations as it was. The list is redrawn once the
                // top-destinations call has also finished.
                if (pendingCalls.isEmpty()) {
                    showResults();
                }
            }

            @Override
            public void onResponse(Call<LocationResponse> call, Response<LocationResponse> result) {
                pendingCalls.remove(call);

                // A reply for older text only leaves pendingCalls; it changes no results and draws
                // nothing.
                if (isInactive() || latestRequestId != requestId) {
                    return;
                }

                if (result != null && result.isSuccessful()) {
                    LocationResponse locationResponse = result.body();
                    // A non-success status or no locations is an empty list; showResults shows the
                    // no-match row when the other request found nothing either.
                    allLocations = locationResponse == null || !"Success".equals(locationResponse.getStatus())
                            ? new ArrayList<>() : LocationMapper.toLocations(locationResponse.getLocations());
                }

                // Draws only after the top-destinations call has also finished, so both sections
                // appear together.
                if (pendingCalls.isEmpty()) {
                    showResults();
                }
            }
        });
    }

    private void searchByZip(String zip) {
        String locationType = this.locationType == 0 ? "Origin" : "Destination";

        locationProgressBar.setVisibility(View.VISIBLE);

        final int requestId = ++latestRequestId;
        clearResults();

        // A ZIP search replaces the list on its own: it does not use pendingCalls and sends no
        // top-destinations request.
        Call<LocationResponse> call;
        if (FirebaseRemoteConfig.getInstance().getBoolean("ESB_Endpoints")) {
            call = esbLocationService.searchLocationsByZip(MoneyFormatter.getRequestToken(getActivity()), zip, locationType, Integer.toString(50));
        } else {
            call = legacyLocationService.searchLocationsByZip(MoneyFormatter.getRequestToken(getActivity()), zip, locationType, Integer.toString(50));
        }

        call.enqueue(new Callback<LocationResponse>() {
            @Override
            public void onFailure(Call<LocationResponse> call, Throwable t) {
                if (isInactive()) {
                    return;
                }

                // Failures, non-success HTTP replies and non-Success statuses all show the invalid
                // ZIP message instead of results.
                showMessage(getString(R.string.invalid_zip_code));
            }

            @Override
            public void onResponse(Call<LocationResponse> call, Response<LocationResponse> result) {
                if (isInactive() || latestRequestId != requestId) {
                    return;
                }

                if (result != null && result.isSuccessful()) {
                    LocationResponse locationResponse = result.body();
                    // Unlike the name search, which turns a non-Success status into an empty list,
                    // this case is reported as an invalid ZIP.
                    if (locationResponse == null || !"Success".equals(locationResponse.getStatus())) {
                        showMessage(getString(R.string.invalid_zip_code));
                        return;
                    }

                    allLocations = LocationMapper.toLocations(locationResponse.getLocations());
                    showResults();
                } else {
                    showMessage(getString(R.string.invalid_zip_code));
                }
            }
        });
    }

    /**
     * Loads the top destinations matching the search text.
     */
    private void loadTopDestinations(String searchText) {
        // Reuses the id that searchAllLocations just set instead of taking a new one, so both
        // calls belong to the same text.
        final int requestId = latestRequestId;
        Call<LocationResponse> call;
        if (FirebaseRemoteConfig.getInstance().getBoolean("ESB_Endpoints")) {
            call = esbLocationService.getTopDestinations(MoneyFormatter.getRequestToken(getActivity()), searchText);
        } else {
            call = legacyLocationService.getTopDestinations(MoneyFormatter.getRequestToken(getActivity()), searchText);
        }

        if (pendingCalls == null) {
            pendingCalls = new ArrayList<>();
        }
        // Added after searchAllLocations cleared the list, so this call and the name-search call
        // are awaited together.
        pendingCalls.add(call);

        call.enqueue(new Callback<LocationResponse>() {
            @Override
            public void onFailure(Call<LocationResponse> call, Throwable t) {
                pendingCalls.remove(call);
                if (isInactive()) {
                    return;
                }

                if (pendingCalls.isEmpty()) {
                    showResults();
                }
            }

            @Override
            public void onResponse(Call<LocationResponse> call, Response<LocationResponse> result) {
                pendingCalls.remove(call);
                if (isInactive() || latestRequestId != requestId) {
                    return;
                }

                if (result != null && result.isSuccessful()) {
                    LocationResponse locationResponse = result.body();
                    // Handled the same way as the name search: a missing body or a non-Success
                    // status gives an empty list.
                    topDestinations = locationResponse == null || !"Success".equals(locationResponse.getStatus())
                            ? new ArrayList<>() : LocationMapper.toLocations(locationResponse.getLocations());

                }

                if (pendingCalls.isEmpty()) {
                    showResults();
                }
            }
        });
    }

    private void showNoResults() {
        // Shows a header plus the no-matching-locations row, used when both result lists are
        // empty.
        locationAdapter = new LocationAdapter(getActivity(), buildMessageItems(null));
        locationListView.setAdapter(locationAdapter);
        locationProgressBar.setVisibility(View.GONE);
    }

    protected ArrayList<CalendarEvent> buildMessageItems(String message) {
        final ArrayList<CalendarEvent> locations = new ArrayList<>();
        locations.add(createHeader(getString(R.string.error)));
        CalendarEvent location = new CalendarEvent();
        // When StringUtils.isEmpty accepts the message, the row falls back to the
        // no-matching-locations text.
        if (StringUtils.isEmpty(message)) {
            location.setName(getResources().getString(R.string.no_matching_locations));
        } else {
            location.setName(message);
        }
        location.setSubtitle("");
        locations.add(location);
        return locations;
    }

    private void showMessage(String message) {
        // Each redraw builds a new adapter instead of updating the old one, and it hides the
        // spinner.
        locationAdapter = new LocationAdapter(getActivity(), buildMessageItems(message));
        locationListView.setAdapter(locationAdapter);
        locationProgressBar.setVisibility(View.GONE);
    }

    private void clearResults() {
        // Lists are emptied in place; a list that is still null before its first reply is left
        // alone.
        if (allLocations != null) {
            allLocations.clear();
        }
        if (topDestinations != null) {
            topDestinations.clear();
        }
    }

    private void showResults() {
        ArrayList<CalendarEvent> displayedLocations = getDisplayedLocations();
        if (displayedLocations == null || displayedLocations.isEmpty()) {
            showNoResults();
            return;
        }

        locationAdapter = new LocationAdapter(getActivity(), displayedLocations);
        locationListView.setAdapter(locationAdapter);
        locationProgressBar.setVisibility(View.GONE);
    }

    private void showRecentSearches() {
        // With empty text this shows the previous-searches section, or nothing if there are none,
        // and it hides the clear button.
        locationAdapter = new LocationAdapter(getActivity(), getDisplayedLocations());
        locationListView.setAdapter(locationAdapter);
        clearEditTextButton.setVisibility(View.GONE);
    }

    @OnClick(R.id.clear_edit_text_button)
    public void clearEditTextTap() {
        // Setting empty text fires the watcher, which clears the results and shows recent searches
        // again.
        locationEdit.setText("");
    }

    @OnItemClick(R.id.location_list)
    public void onLocationItemClick(int position) {

        if (isInactive()) {
            return;
        }

        // The item is read from the adapter set last, so the position matches the rows on screen.
        CalendarEvent location = locationAdapter.getItems().get(position);

        // Headers and messages cannot be selected
        if (isPlaceholder(location)) {
            return;
        }

        // Each real pick is saved to this mode's recent list before the screen moves on.
        saveRecentSearch(location);

        Bundle bundle = new Bundle();
        // An origin pick opens the return search with the origin in the bundle. A destination pick
        // returns both locations to the caller in the data extra with RESULT_OK and closes the
        // activity.
        if (locationType == 0) {
            bundle.putSerializable("originLocation", location);
            Navigator.showFragment(getActivity(), "ReturnSearchFragment", 0, bundle);
        } else {
            MoneyFormatter.hideKeyboard(getActivity());
            // The origin comes from this fragment's arguments, which carry it over from the origin
            // step.
            bundle.putSerializable("originLocation", getArguments().getSerializable("originLocation"));
            bundle.putSerializable("destLocation", location);
            Intent resultIntent = new Intent();
            resultIntent.putExtra("data", bundle);

            getActivity().setResult(Activity.RESULT_OK, resultIntent);
            getActivity().finish();
        }
    }

    private void saveRecentSearch(CalendarEvent location) {
        // One key per mode, for example locations_data0 for origin and locations_data1 for
        // destination.
        String key = "locations_data" + locationType;
        LocationCache.saveLocation(getActivity(), key, previousSearches, location);
    }



    /**
     * Creates the new list of items to be displayed.
     *
     * @return the items to show
     */
    public ArrayList<CalendarEvent> getDisplayedLocations() {

        ArrayList<CalendarEvent> locations = new ArrayList<>();

        // With no search text only the previous searches are shown
        if (locationEdit.getText().length() == 0) {

            if (!previousSearches.isEmpty()) {
                locations.add(createHeader(getString(R.string.previous_searchs)));
                locations.addAll(previousSearches);
            }
            return locations;
        }

        // Top destinations come first and then all locations, each under its own header. For
        // example, two top hits and three matches give seven rows.
        if (topDestinations != null && !topDestinations.isEmpty()) {
            locations.add(createHeader(getString(R.string.top_destinations)));
            locations.addAll(topDestinations);
        }

        if (allLocations != null && !allLocations.isEmpty()) {
            locations.add(createHeader(getString(R.string.all_locations)));
            locations.addAll(allLocations);
        }
        return locations;
    }
}
