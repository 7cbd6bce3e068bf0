/*
 * Lets the user find bus stop locations by typing a city or zip code, or by using the device's
 * current location, and shows the matches in one list together with previously chosen locations.
 * Text changes in the edit field start name or zip searches. onResume asks for the last known
 * location, geocodes it to a postal code and runs a separate zip search. Both paths store results
 * in searchResults or currentLocationResults and rebuild the list through buildDisplayList, which
 * appends the cached picks. Counters tag each request so only the newest response of each kind
 * updates the screen, and tapping a real entry saves it and navigates on with it.
 */
package com.bravatro.mobile.consumer.location;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.DrawerActivity;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.services.model.esb.responses.locations.LocationResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import adapter.LocationAdapter;

import ui.LocationCache;
import ui.MoneyFormatter;
import ui.ResultsValidator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import location.CalendarEvent;

import mapper.LocationMapper;

import navigation.Navigator;

import com.bravatro.mobile.consumer.EsbApiService;
import com.bravatro.mobile.consumer.LegacyApiService;

import analytics.Analytics;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

public class StationLocatorFragment extends BaseFragment {

    @BindView(R.id.location_edit) EditText locationEdit;
    @BindView(R.id.location_list) ListView locationListView;
    @BindView(R.id.clear_edit_text_button) ImageButton clearEditTextButton;
    @BindView(R.id.pb_loading_indicator) ProgressBar locationProgressBar;

    /**
     * Neither service is assigned in this class; onCreateView calls the app component's inject
     * before any search can start, and each search dereferences whichever one the remote config
     * flag picks.
     */
    LegacyApiService legacyService;
    EsbApiService esbService;

    private List<CalendarEvent> cachedLocations;
    /**
     * Incremented for each typed search and when the text drops below three characters; a callback
     * acts only if this still equals the id it captured, so stale responses are dropped.
     */
    private int requestCounter;
    /**
     * Separate id sequence for current-location searches, so a typed search does not discard a
     * pending current-location result, and the reverse.
     */
    private int currentLocationRequestCounter;
    /**
     * Keeps the permission dialog to one request per fragment instance, although onResume calls
     * requestCurrentLocation on every resume.
     */
    private boolean locationPermissionRequested;

    private LocationAdapter locationAdapter;

    /**
     * Results of the latest typed search, headed by a label entry; null after the text is cleared.
     */
    private ArrayList<CalendarEvent> searchResults;
    private ArrayList<CalendarEvent> currentLocationResults;

    /**
     * Free-text search whose response goes to handleSearchResponse as a typed result. Example:
     * typing "BOS" then "BOST" sends requests 1 and 2; if request 1 answers after request 2 was
     * sent, requestCounter is 2 and that answer is ignored.
     */
    private void searchLocations(String queryTerm) {

        locationProgressBar.setVisibility(View.VISIBLE);

        final int requestId = ++requestCounter;

        Call<LocationResponse> esbResponseCall;

        // The remote config flag only picks which service sends the call; both get the same locale
        // code, query and "Destination" argument.
        if (FirebaseRemoteConfig.getInstance().getBoolean("ESB_Endpoints")) {

            esbResponseCall = esbService.searchLocations(MoneyFormatter.getLocaleCode(requireActivity()), queryTerm, "Destination");
        } else {

            esbResponseCall = legacyService.searchLocations(MoneyFormatter.getLocaleCode(requireActivity()), queryTerm, "Destination");
        }

        esbResponseCall.enqueue(new Callback<LocationResponse>() {

            @Override
            public void onFailure(Call<LocationResponse> call, Throwable t) {

                // The detach check comes first so a late callback never touches the views of a
                // fragment that is no longer attached.
                if (isDetachedState()) return;

                if (requestCounter != requestId) return;

                showEmptyResults();
                locationProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<LocationResponse> call, Response<LocationResponse> response) {

                if (isDetachedState()) return;

                if (requestCounter == requestId) {

                    handleSearchResponse(response, false);
                }
            }
        });
    }

    /**
     * Zip search shared by five-digit typed input and the current location; the flag picks which
     * counter tags the request and which list receives the results.
     */
    private void fetchStationsByZip(final String zip, final boolean currentLocationSearch) {

        locationProgressBar.setVisibility(View.VISIBLE);
        final int requestId = currentLocationSearch ? ++currentLocationRequestCounter : ++requestCounter;

        Call<LocationResponse> esbResponseCall;

        if (FirebaseRemoteConfig.getInstance().getBoolean("ESB_Endpoints")) {

            // The last argument is the fixed value 50, passed as a string.
            esbResponseCall = esbService.searchLocationsNearZip(MoneyFormatter.getLocaleCode(requireActivity()), zip, "Destination", Integer.toString(50));
        } else {

            esbResponseCall = legacyService.searchLocationsNearZip(MoneyFormatter.getLocaleCode(requireActivity()), zip, "Destination", Integer.toString(50));
        }

        esbResponseCall.enqueue(new Callback<LocationResponse>() {

            @Override
            public void onFailure(Call<LocationResponse> call, Throwable t) {

                if (isDetachedState()) return;

                if ((currentLocationSearch ? currentLocationRequestCounter : requestCounter) != requestId) return;

                // A failed current-location search leaves the list as it is, so typed results or
                // previous searches stay visible.
                if (!currentLocationSearch) {
                    showEmptyResults();
                }
                locationProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<LocationResponse> call, Response<LocationResponse> response) {

                if (isDetachedState()) return;

                if ((currentLocationSearch ? currentLocationRequestCounter : requestCounter) == requestId) {
                    handleSearchResponse(response, currentLocationSearch);
                }
            }
        });
    }

    /**
     * A null location, which getLastLocation can deliver, does nothing; the geocoder is asked for
     * at most one address.
     */
    private void retrieveStationsByCurrentLocation(Location location) {

        if (location != null) {

            try {

                Geocoder gcd = new Geocoder(getContext());

                List<Address> addresses = gcd.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && addresses.size() > 0) {
                    try {

                        // getPostalCode can return null, and Integer.parseInt(null) also throws
                        // NumberFormatException, so that case is logged and skipped as well.
                        String zip = addresses.get(0).getPostalCode();
                        // only numeric postal codes are searched; the text keeps its leading zeros
                        Integer.parseInt(zip);

                        fetchStationsByZip(zip, true);
                    } catch (NumberFormatException nfe) {
                        Log.e(StationLocatorFragment.class.getSimpleName(), "retrieveStationsByCurrentLocation: ", nfe);
                    }
                } else {

                    Log.d(StationLocatorFragment.class.getSimpleName(), "retrieveStationsByCurrentLocation: unable to fetch current location");
                }
            } catch (IOException e) {

                // When the geocoder lookup fails with IOException, no current-location search is
                // run.
                e.printStackTrace();
            }
        }
    }

    /**
     * The save is posted to a Handler on the calling thread's looper, so it runs only after the
     * click handler, including the navigation call, has returned.
     */
    private void cacheSelectedLocation(final CalendarEvent selectedItem) {

        Handler handler = new Handler();
        handler.post(new Runnable() {

            @Override
            public void run() {

                // The whole cached list and the new pick go to LocationCache under the
                // "locations_data2" key.
                LocationCache.saveLocation(requireActivity(), "locations_data2", cachedLocations, selectedItem);
            }
        });
    }

    /**
     * Rebuilds the list from whatever searchResults and currentLocationResults hold now; callers
     * clear searchResults first so only current-location and cached entries remain.
     */
    private void resetLocationList() {

        if (cachedLocations == null) {

            cachedLocations = loadCachedLocations();
        }

        locationAdapter = new LocationAdapter(requireActivity(), buildDisplayList());
        locationListView.setAdapter(locationAdapter);
        clearEditTextButton.setVisibility(View.GONE);
    }

    /**
     * Shows the given list if ResultsValidator accepts it; an IllegalArgumentException swaps in
     * the empty-result entries instead, and the finally block hides the progress bar on either
     * path.
     */
    private void showLocations(ArrayList<CalendarEvent> locations) {
        try {

            ResultsValidator.validate(locations);

            locationAdapter = new LocationAdapter(getContext(), locations);
            locationListView.setAdapter(locationAdapter);
        } catch (IllegalArgumentException e) {

            showEmptyResults();
        } finally {
            locationProgressBar.setVisibility(View.GONE);
        }
    }

    private void showEmptyResults() {

        // Example: with no current-location results and two cached picks, the list becomes
        // bus-stops label, no-matching-locations line, previous-searches label and the two picks.
        searchResults = createDefaultEntries();
        locationAdapter = new LocationAdapter(requireActivity(), buildDisplayList());
        locationListView.setAdapter(locationAdapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 0, the one requestCurrentLocation uses, is handled.
        switch (requestCode) {
            case 0: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // The fine-location permission is rechecked before the location request goes
                    // out.
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {

                        requestCurrentLocation();
                    }
                }
            }
        }
    }

    /**
     * Either fine or coarse permission is enough to ask for the last location; when neither is
     * granted, only fine location is requested, and only on the first call per instance.
     */
    private void requestCurrentLocation() {

        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getContext());

        if ((ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {

            if (!locationPermissionRequested) {
                locationPermissionRequested = true;
                requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            }
        } else {

            // The success listener is tied to the activity's lifecycle; a null location it
            // delivers is ignored by retrieveStationsByCurrentLocation.
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(requireActivity(),
                    location -> onLocationReceived(location));
        }
    }

    /**
     * The two entries shown when a typed search finds nothing, a bus-stops label and a
     * no-matching-locations line, both filtered out on tap by isPlaceholderEntry.
     */
    private ArrayList<CalendarEvent> createDefaultEntries() {

        ArrayList<CalendarEvent> results = new ArrayList<>();
        CalendarEvent busStopsLabel = createLocationEntry(getString(R.string.bus_stops_label));
        CalendarEvent noMatchingLocations = createLocationEntry(getString(R.string.no_matching_locations));

        results.add(busStopsLabel);
        results.add(noMatchingLocations);

        return results;
    }

    /**
     * Builds a name-only entry with an empty detail, used for section labels and the no-match
     * line.
     */
    private CalendarEvent createLocationEntry(String label) {

        CalendarEvent location = new CalendarEvent();
        location.setName(label);
        location.setDetail("");
        return location;
    }

    @Override
    public void onResume() {

        // The location request starts before super.onResume on every resume; after the first
        // denial no further dialog appears because of locationPermissionRequested.
        requestCurrentLocation();
        super.onResume();
        setScreenName("Find A Bus Stop");
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_location_search, container, false);
        getAppComponent().inject(this);
        ButterKnife.bind(this, view);

        configureToolbar();

        // The cache must be loaded before buildDisplayList, which calls isEmpty on it without a
        // null check.
        cachedLocations = loadCachedLocations();
        locationAdapter = new LocationAdapter(requireActivity(), buildDisplayList());
        locationListView.setAdapter(locationAdapter);

        locationEdit.setText("");
        locationEdit.setHint(R.string.city_or_zipcode_short);
        locationEdit.setTypeface(getDefaultTypeface());
        locationEdit.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {

                // Under three characters the list resets; from three on, the text is tried as an
                // int. Example: "021" parses but is not five long, so nothing is sent; "02134"
                // sends a zip search with the text "02134"; "Bos" fails to parse and searches
                // "BOS". A digit string too large for an int, such as "12345678901", also fails
                // parseInt and is searched as a name.
                if (editable != null && editable.length() >= 3) {

                    String name = editable.toString();
                    clearEditTextButton.setVisibility(View.VISIBLE);
                    try {

                        Integer.parseInt(name);
                        if (editable.length() == 5) {

                            MoneyFormatter.hideKeyboard(requireActivity());
                            fetchStationsByZip(name, false);
                        }
                    } catch (NumberFormatException nfe) {

                        searchLocations(editable.toString().toUpperCase(Locale.ENGLISH));
                    }
                } else {

                    // Bumping the counter makes any typed search still in flight be ignored when
                    // it answers.
                    requestCounter++;
                    locationProgressBar.setVisibility(View.GONE);
                    searchResults = null;
                    resetLocationList();
                }
            }
        });

        Analytics.logScreenView("Find a Bus Stop");

        return view;
    }

    /**
     * Order: typed results, then a current-location label with its results, then a
     * previous-searches label with the cached picks; null or empty sections are left out, so with
     * all three empty the list is empty.
     */
    public ArrayList<CalendarEvent> buildDisplayList() {

        ArrayList<CalendarEvent> results = new ArrayList<>();

        if (searchResults != null && !searchResults.isEmpty()) {

            results.addAll(searchResults);
        }

        if (currentLocationResults != null && !currentLocationResults.isEmpty()) {

            results.add(createLocationEntry(getString(R.string.current_location)));
            results.addAll(currentLocationResults);
        }

        if (!cachedLocations.isEmpty()) {

            results.add(createLocationEntry(getString(R.string.previous_searchs)));
            results.addAll(cachedLocations);
        }

        return results;
    }

    private List<CalendarEvent> loadCachedLocations() {

        // A null from the cache becomes an empty list so callers can test it with isEmpty.
        final List<CalendarEvent> cachedLocations = LocationCache.loadLocations(requireActivity(), 2);
        return cachedLocations != null ? cachedLocations : new ArrayList<CalendarEvent>();
    }

    /**
     * A response counts only if the HTTP call succeeded, the body and its locations are non-null,
     * the locations are non-empty and the status is exactly "Success". Otherwise a typed search
     * shows the empty-result entries and a current-location search leaves the list alone; the
     * progress bar is hidden on every path, through showLocations' finally block on success.
     */
    private void handleSearchResponse(Response<LocationResponse> response, boolean isCurrentLocationSearch) {

        if (response != null && response.isSuccessful()) {

            LocationResponse responseData = response.body();

            if (responseData != null && responseData.getLocations() != null && !responseData.getLocations().isEmpty() && "Success".equals(responseData.getStatus())) {
                if (isCurrentLocationSearch) {

                    currentLocationResults = LocationMapper.toLocationEntries(responseData.getLocations());
                } else {

                    searchResults = LocationMapper.toLocationEntries(responseData.getLocations());
                    // The bus-stops label goes at index 0 so typed results get a heading in the
                    // combined list.
                    searchResults.add(0, createLocationEntry(getString(R.string.bus_stops_label)));
                }

                showLocations(buildDisplayList());
            } else {

                if (!isCurrentLocationSearch) {
                    showEmptyResults();
                }
                locationProgressBar.setVisibility(View.GONE);
            }
        } else {

            if (!isCurrentLocationSearch) {
                showEmptyResults();
            }
            locationProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Headers and messages are recognised only by comparing an entry's name with these six label
     * strings.
     */
    private boolean isPlaceholderEntry(CalendarEvent entry) {

        return getString(R.string.no_matching_locations).equals(entry.getName())
                || getString(R.string.previous_searchs).equals(entry.getName())
                || getString(R.string.bus_stops_label).equals(entry.getName())
                || getString(R.string.current_location).equals(entry.getName())
                || getString(R.string.top_destinations).equals(entry.getName())
                || getString(R.string.all_locations).equals(entry.getName());
    }

    private void onLocationReceived(Location location) {

        retrieveStationsByCurrentLocation(location);
    }

    @OnClick(R.id.clear_edit_text_button)
    public void clearEditTextTap() {

        locationEdit.setText("");
        // setText("") already fires the text watcher, which bumps requestCounter and resets the
        // list; this call rebuilds the same list again.
        resetLocationList();
    }

    public void configureToolbar() {

        // The host activity must be a DrawerActivity; any other host makes this cast throw
        // ClassCastException.
        DrawerActivity activity = (DrawerActivity) requireActivity();
        activity.enableDrawerToggle();
        activity.setTitle(R.string.find_a_bus_stop);
    }

    @OnItemClick(R.id.location_list)
    public void onLocationItemClick(int position) {

        if (isDetachedState()) return;

        MoneyFormatter.hideKeyboard(requireActivity());

        // The position indexes the adapter's current items, which match what is shown because each
        // rebuild installs a new adapter.
        CalendarEvent selectedLocation = (CalendarEvent) locationAdapter.getItems().get(position);

        // Labels and the no-match line do nothing when tapped; only real entries are cached and
        // passed to navigation.
        if (!isPlaceholderEntry(selectedLocation)) {

            cacheSelectedLocation(selectedLocation);
            Navigator.navigateWithLocation(requireActivity(), selectedLocation);
        }
    }
}
