/*
 * Shows the details of one location taken from the fragment's parameters: its name, address,
 * dialable phone numbers and opening hours by category. onCreateView inflates the layout, binds
 * the view fields, loads two typefaces and then branches. A location flagged as a bus stop is
 * drawn at once by formatBusStopScreen. Any other location is fetched again by id over REST and
 * drawn by formatScreen if tickets are sold there, or by formatTicketNotSoldScreen if not. The
 * location field, the typefaces and the stored inflater are shared state that onCreateView sets
 * before any format method reads them, and most of the rendering is filling text and hiding views
 * with GONE.
 */
package com.bravatro.mobile.consumer.location;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.model.Hours;
import com.bravatro.mobile.consumer.model.Location;
import com.bravatro.mobile.consumer.services.GreyhoundServices;
import com.bravatro.mobile.consumer.tools.IntentSpan;
import com.bravatro.mobile.consumer.utility.Utility;
import com.squareup.okhttp.OkHttpClient;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

public class LocationDetailFragment extends BaseFragment {

    /**
     * The view fields are package-private because the generated
     * LocationDetailFragment$$ViewInjector in this package assigns them directly. They are null
     * until ButterKnife.inject runs in onCreateView.
     */
    @InjectView(R.id.location_info_label)
    TextView locationInfoLabel;

    @InjectView(R.id.city_state_label)
    TextView cityStateLabel;

    @InjectView(R.id.station_name)
    TextView stationName;

    @InjectView(R.id.address_label)
    TextView addressLabel;

    @InjectView(R.id.address_street)
    TextView addressStreet;

    @InjectView(R.id.address_city)
    TextView addressCity;

    /**
     * Container that receives the inflated bus stop layout on both the bus stop and the
     * tickets-not-sold screens; each addView call appends one more child to it.
     */
    @InjectView(R.id.tickets_not_sold)
    RelativeLayout ticketsNotSoldLayout;

    @InjectView(R.id.phone_label)
    TextView phoneLabel;

    @InjectView(R.id.phone_fare_sche)
    TextView phoneFare;

    @InjectView(R.id.phone_main)
    TextView phoneMain;

    @InjectView(R.id.phone_baggage)
    TextView phoneBaggage;

    @InjectView(R.id.phone_package_express)
    TextView phonePackageExpress;

    @InjectView(R.id.phone_cust_service)
    TextView phoneCustomerService;

    @InjectView(R.id.hours_label)
    TextView hoursLabel;

    @InjectView(R.id.hours_disclaimer)
    TextView hoursDisclaimer;

    @InjectView(R.id.hours_weekday)
    TextView hoursWeekday;

    @InjectView(R.id.hours_holiday)
    TextView hoursHoliday;

    @InjectView(R.id.package_label)
    TextView packageLabel;

    @InjectView(R.id.package_weekday)
    TextView packageWeekday;

    @InjectView(R.id.package_holiday)
    TextView packageHoliday;

    @InjectView(R.id.cust_service_label)
    TextView custServiceLabel;

    @InjectView(R.id.cust_service_weekday)
    TextView custServiceWeekday;

    @InjectView(R.id.cust_service_holiday)
    TextView custServiceHoliday;

    @InjectView(R.id.ticketing_label)
    TextView ticketingLabel;

    @InjectView(R.id.ticketing_weekday)
    TextView ticketingWeekday;

    @InjectView(R.id.ticketing_holiday)
    TextView ticketingHoliday;

    /**
     * Loaded in setFont and applied later to the bus stop views, which are inflated only after
     * setFont has run.
     */
    private Typeface robotoFont;
    private Typeface robotoBold;
    /**
     * Kept from onCreateView so that the format methods, including those run from the network
     * callback, can inflate the bus stop layout.
     */
    private LayoutInflater inflater;

    /**
     * Starts as the location passed in the fragment's parameters and is replaced by the server's
     * copy after a successful fetch. The phone click listeners read this field when tapped, so
     * they dial from whichever object it holds at that moment.
     */
    private Location location;

    /**
     * Joins up to four address lines, skips null ones and puts a line break before lines two to
     * four. For example, address1 "12 Main St", address2 null and address3 "Suite 4" give those
     * two lines with one break between them. If address1 is null but a later line is set, the
     * result begins with a line break; if all four are null, the result is an empty string.
     */
    protected String formatAddress(Location location) {
        StringBuilder formattedAddress = new StringBuilder();
        if (location.getAddress1() != null)
            formattedAddress.append(location.getAddress1());
        if (location.getAddress2() != null) {
            formattedAddress.append("\n");
            formattedAddress.append(location.getAddress2());
        }
        if (location.getAddress3() != null) {
            formattedAddress.append("\n");
            formattedAddress.append(location.getAddress3());
        }
        if (location.getAddress4() != null) {
            formattedAddress.append("\n");
            formattedAddress.append(location.getAddress4());
        }
        return formattedAddress.toString();
    }

    /**
     * Reformats a number of exactly ten characters for display: "8005551234" becomes "(800)
     * 555-1234". Null, and any length other than ten after trimming, is returned unchanged. Only
     * the shown text uses this; the dial intents use the raw number.
     */
    private String formatPhone(String rawPhone) {
        String formattedPhone = rawPhone;
        if (rawPhone != null && rawPhone.trim().length() == 10) {
            StringBuilder formattedPhoneString = new StringBuilder();
            formattedPhoneString.append("(").append(rawPhone.substring(0,3)).append(") ");
            formattedPhoneString.append(rawPhone.substring(3,6)).append("-");
            formattedPhoneString.append(rawPhone.substring(6,10));
            formattedPhone = formattedPhoneString.toString();
        }
        return formattedPhone;
    }

    /**
     * Fills the full detail screen for a location where tickets are sold; it is called only after
     * the fetched location has replaced the field. Each phone row is a label followed by the
     * formatted number, with an IntentSpan over the number that opens the dialer; a row whose
     * number is null or blank is hidden. The hours sections depend on isDisplayHours, and each
     * category is hidden when its hours list is null or empty.
     */
    private void formatScreen() {
        if (location != null) {
            cityStateLabel.setText(location.getDisplayCityStateAbbr());
            stationName.setText(location.getName());
            addressStreet.setText(formatAddress(location));
            addressCity.setText(location.getDisplayCityStateZip());

            //onClicks
            SpannableStringBuilder phoneFareSpan = new SpannableStringBuilder(getResources().getString(R.string.fare_sche_infor));
            // Parsed as-is, without the tel: prefix that the location numbers below get, so this
            // resource value is the whole dial URI.
            final String fareSchedPhone = getResources().getString(R.string.fare_sche_phone);
            phoneFareSpan.setSpan(new IntentSpan(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(fareSchedPhone));
                    startActivity(intent);
                }
            }), 31, 45, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            phoneFare.setText(phoneFareSpan);
            // Setting LinkMovementMethod lets taps on the text reach clickable spans; the same
            // pair of calls follows each phone span below.
            phoneFare.setMovementMethod(LinkMovementMethod.getInstance());

            // Blank numbers count as missing: trim().length() > 0 rejects strings made only of
            // spaces, and the row is hidden instead.
            if (location.getPhoneMain() != null && location.getPhoneMain().trim().length() > 0) {
                SpannableStringBuilder phoneMainSpan = new SpannableStringBuilder(getResources()
                        .getString(R.string.main) + " " + formatPhone(location.getPhoneMain()));
                // The span starts at a fixed offset (6 here, then 9, 27 and 18 in the rows below)
                // and runs to the end. It therefore covers just the number only while the label
                // resource plus its space has exactly that length. SPAN_EXCLUSIVE_INCLUSIVE lets
                // the span grow with text appended at its end.
                phoneMainSpan.setSpan(new IntentSpan(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // Dials the raw stored number with a tel: prefix, not the formatted text
                        // shown on screen.
                        intent.setData(Uri.parse("tel:" + location.getPhoneMain()));
                        startActivity(intent);
                    }
                }), 6, phoneMainSpan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                phoneMain.setText(phoneMainSpan);
                phoneMain.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                phoneMain.setVisibility(View.GONE);
            }
            if (location.getPhoneBaggage() != null && location.getPhoneBaggage().trim().length() > 0) {
                SpannableStringBuilder phoneBaggageSpan = new SpannableStringBuilder(getResources()
                        .getString(R.string.baggage_label) + " " + formatPhone(location.getPhoneBaggage()));
                phoneBaggageSpan.setSpan(new IntentSpan(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + location.getPhoneBaggage()));
                        startActivity(intent);
                    }
                }), 9, phoneBaggageSpan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                phoneBaggage.setText(phoneBaggageSpan);
                phoneBaggage.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                phoneBaggage.setVisibility(View.GONE);
            }

            if (location.getPhonePackage() != null && location.getPhonePackage().trim().length() > 0) {
                SpannableStringBuilder phonePackageExpressSpan = new SpannableStringBuilder(getResources()
                        .getString(R.string.package_express_label) + " " + formatPhone(location.getPhonePackage()));
                phonePackageExpressSpan.setSpan(new IntentSpan(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + location.getPhonePackage()));
                        startActivity(intent);
                    }
                }), 27, phonePackageExpressSpan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                phonePackageExpress.setText(phonePackageExpressSpan);
                phonePackageExpress.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                phonePackageExpress.setVisibility(View.GONE);
            }

            // There are three outcomes. If hours are not displayed, every hours block and the
            // disclaimer are hidden. If hours are displayed but tickets are not sold, the category
            // blocks are hidden but hoursLabel and hoursDisclaimer stay. Otherwise each category
            // is filled or hidden on its own. The customer service phone row is only filled or
            // hidden in the tickets-sold branch, so the other two branches leave it as the layout
            // defines it.
            if (location.isDisplayHours()) {
                if (location.isTicketsSold()) {
                    if (location.getPackageExpress() == null || location.getPackageExpress().size() == 0) {
                        packageLabel.setVisibility(View.GONE);
                        packageWeekday.setVisibility(View.GONE);
                        packageHoliday.setVisibility(View.GONE);
                    } else {
                        // Each hours list feeds two rows through Hours.formatHour, with argument 4
                        // for the weekday row and 1 for the holiday row; every category below uses
                        // the same pair.
                        packageWeekday.setText(Hours.formatHour(location.getPackageExpress(), 4));
                        packageHoliday.setText(Hours.formatHour(location.getPackageExpress(), 1));
                    }

                    if (location.getPhoneCustomerService() != null && location.getPhoneCustomerService().trim().length() > 0) {
                        SpannableStringBuilder phoneCustServiceSpan = new SpannableStringBuilder(getResources()
                                .getString(R.string.customer_service) + " " + formatPhone(location.getPhoneCustomerService()));
                        phoneCustServiceSpan.setSpan(new IntentSpan(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + location.getPhoneCustomerService()));
                                startActivity(intent);
                            }
                        }), 18, phoneCustServiceSpan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        phoneCustomerService.setText(phoneCustServiceSpan);
                        phoneCustomerService.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        phoneCustomerService.setVisibility(View.GONE);
                    }

                    if (location.getCustomerService() == null || location.getCustomerService().size() == 0) {
                        custServiceLabel.setVisibility(View.GONE);
                        custServiceWeekday.setVisibility(View.GONE);
                        custServiceHoliday.setVisibility(View.GONE);
                    } else {
                        custServiceWeekday.setText(Hours.formatHour(location.getCustomerService(), 4));
                        custServiceHoliday.setText(Hours.formatHour(location.getCustomerService(), 1));
                    }
                    // Unlike the other categories, station hours keep hoursLabel visible when the
                    // list is empty; only the two text rows are hidden.
                    if (location.getStation() == null || location.getStation().size() == 0) {
                        hoursWeekday.setVisibility(View.GONE);
                        hoursHoliday.setVisibility(View.GONE);
                    } else {
                        hoursWeekday.setText(Hours.formatHour(location.getStation(), 4));
                        hoursHoliday.setText(Hours.formatHour(location.getStation(), 1));
                    }

                    if (location.getTicketing() == null || location.getTicketing().size() == 0) {
                        ticketingLabel.setVisibility(View.GONE);
                        ticketingWeekday.setVisibility(View.GONE);
                        ticketingHoliday.setVisibility(View.GONE);
                    } else {
                        ticketingWeekday.setText(Hours.formatHour(location.getTicketing(), 4));
                        ticketingHoliday.setText(Hours.formatHour(location.getTicketing(), 1));
                    }
                } else {
                    packageLabel.setVisibility(View.GONE);
                    packageWeekday.setVisibility(View.GONE);
                    packageHoliday.setVisibility(View.GONE);

                    custServiceLabel.setVisibility(View.GONE);
                    custServiceWeekday.setVisibility(View.GONE);
                    custServiceHoliday.setVisibility(View.GONE);

                    hoursWeekday.setVisibility(View.GONE);
                    hoursHoliday.setVisibility(View.GONE);

                    ticketingLabel.setVisibility(View.GONE);
                    ticketingWeekday.setVisibility(View.GONE);
                    ticketingHoliday.setVisibility(View.GONE);
                }
            } else {
                hoursDisclaimer.setVisibility(View.GONE);

                packageLabel.setVisibility(View.GONE);
                packageWeekday.setVisibility(View.GONE);
                packageHoliday.setVisibility(View.GONE);

                custServiceLabel.setVisibility(View.GONE);
                custServiceWeekday.setVisibility(View.GONE);
                custServiceHoliday.setVisibility(View.GONE);

                hoursLabel.setVisibility(View.GONE);
                hoursWeekday.setVisibility(View.GONE);
                hoursHoliday.setVisibility(View.GONE);

                ticketingLabel.setVisibility(View.GONE);
                ticketingWeekday.setVisibility(View.GONE);
                ticketingHoliday.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Draws the reduced screen for a bus stop without any network call. Only the city/state header
     * stays visible. The bus stop layout is inflated into ticketsNotSoldLayout with its default
     * texts, and every address, phone and hours view is hidden, including hoursLabel and
     * hoursDisclaimer. It relies on the inflater and typefaces that onCreateView sets before
     * calling it.
     */
    private void formatBusStopScreen() {
        if (location != null) {
            cityStateLabel.setText(location.getDisplayCityStateAbbr());
            stationName.setText(location.getName());
            addressStreet.setText(formatAddress(location));
            addressCity.setText(location.getDisplayCityStateZip());

            // Inflated with a null parent, so the root's layout_ attributes from the XML are not
            // applied; addView below attaches the view to the container.
            View busStopView = inflater.inflate(R.layout.bus_stop, null);
            TextView busStopLabel = (TextView) busStopView.findViewById(R.id.bus_stop_label);
            TextView busStopDefineText = (TextView) busStopView.findViewById(R.id.bus_stop_definition);

            busStopLabel.setTypeface(robotoBold);
            busStopDefineText.setTypeface(robotoFont);

            ticketsNotSoldLayout.addView(busStopView);

            stationName.setVisibility(View.GONE);
            addressLabel.setVisibility(View.GONE);
            addressStreet.setVisibility(View.GONE);
            addressCity.setVisibility(View.GONE);
            hoursLabel.setVisibility(View.GONE);
            hoursDisclaimer.setVisibility(View.GONE);
            phoneLabel.setVisibility(View.GONE);
            phoneFare.setVisibility(View.GONE);
            phoneMain.setVisibility(View.GONE);
            phoneBaggage.setVisibility(View.GONE);
            phonePackageExpress.setVisibility(View.GONE);

            packageLabel.setVisibility(View.GONE);
            packageWeekday.setVisibility(View.GONE);
            packageHoliday.setVisibility(View.GONE);

            custServiceLabel.setVisibility(View.GONE);
            custServiceWeekday.setVisibility(View.GONE);
            custServiceHoliday.setVisibility(View.GONE);

            hoursWeekday.setVisibility(View.GONE);
            hoursHoliday.setVisibility(View.GONE);

            ticketingLabel.setVisibility(View.GONE);
            ticketingWeekday.setVisibility(View.GONE);
            ticketingHoliday.setVisibility(View.GONE);
        }
    }

    /**
     * Works like the bus stop screen, except that the inflated view's label gets the
     * tickets-not-sold title and its body gets a message built from the location. hoursLabel and
     * hoursDisclaimer stay visible here, unlike in formatBusStopScreen.
     */
    private void formatTicketNotSoldScreen() {
        if (location != null) {
            cityStateLabel.setText(location.getDisplayCityStateAbbr());
            stationName.setText(location.getName());
            addressStreet.setText(formatAddress(location));
            addressCity.setText(location.getDisplayCityStateZip());

            View busStopView = inflater.inflate(R.layout.bus_stop, null);

            TextView busStopLabel = (TextView) busStopView.findViewById(R.id.bus_stop_label);
            busStopLabel.setTypeface(robotoBold);
            busStopLabel.setText(getResources().getString(R.string.tickets_not_sold_label));

            TextView busStopDefineText = (TextView) busStopView.findViewById(R.id.bus_stop_definition);
            busStopDefineText.setTypeface(robotoFont);

            // tickets_not_sold is a format string with two arguments: the display city/state, and
            // what Utility.getState returns for the state abbreviation, looked up with the
            // activity as context.
            SpannableString ticketsNotSoldMessage = new SpannableString(getResources()
                    .getString(R.string.tickets_not_sold,
                            location.getDisplayCityStateAbbr(),
                            Utility.getState(getActivity(), location.getStateAbbreviation())));
            busStopDefineText.setText(ticketsNotSoldMessage);

            ticketsNotSoldLayout.addView(busStopView);

            stationName.setVisibility(View.GONE);
            addressLabel.setVisibility(View.GONE);
            addressStreet.setVisibility(View.GONE);
            addressCity.setVisibility(View.GONE);

            phoneLabel.setVisibility(View.GONE);
            phoneFare.setVisibility(View.GONE);
            phoneMain.setVisibility(View.GONE);
            phoneBaggage.setVisibility(View.GONE);
            phonePackageExpress.setVisibility(View.GONE);

            packageLabel.setVisibility(View.GONE);
            packageWeekday.setVisibility(View.GONE);
            packageHoliday.setVisibility(View.GONE);

            custServiceLabel.setVisibility(View.GONE);
            custServiceWeekday.setVisibility(View.GONE);
            custServiceHoliday.setVisibility(View.GONE);

            hoursWeekday.setVisibility(View.GONE);
            hoursHoliday.setVisibility(View.GONE);

            ticketingLabel.setVisibility(View.GONE);
            ticketingWeekday.setVisibility(View.GONE);
            ticketingHoliday.setVisibility(View.GONE);
        }
    }

    /**
     * The order of steps matters. The inflater is stored and inject runs before setFont, because
     * setFont styles the injected views and the format methods inflate through the stored
     * inflater. getActionBar() is used without a null check, so the host activity must have an
     * action bar. A missing location shows an error alert and leaves the layout unfilled, while
     * the tracker call runs in every case.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.location_detail, container, false);

        ButterKnife.inject(this, view);

        getActivity().getActionBar().show();

        setFont();

        // check location data
        location = this.getParameters().getLocation();

        // call for server to get location
        if (location != null) {
            // Bus stops are drawn from the passed object alone. Every other location is fetched
            // fresh by id, and the screen stays unfilled until the response arrives.
            if (location.isBusStop()) {
                formatBusStopScreen();
            } else {
                retrieveLocation();
            }
        } else {
            Utility.getAlert( getActivity(),
                              getActivity().getResources().getString(R.string.location_error),
                              getActivity().getResources().getString(R.string.location_not_found_error_msg)).show();
        }

        //tracker
        setTracker("Location Information");

        return view;
    }

    /**
     * Builds a new OkHttp-backed Retrofit adapter on each call and requests the location by id
     * asynchronously, with a loading dialog shown until either callback runs. On success, the
     * fetched object replaces the field and decides the screen: formatScreen when tickets are
     * sold, formatTicketNotSoldScreen otherwise. On failure, the same not-found alert as in
     * onCreateView is shown.
     */
    private void retrieveLocation() {
        OkHttpClient okHttpClient = new OkHttpClient();
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("https://www.coachline.example")
                .setClient(new OkClient(okHttpClient))
                .build();

        GreyhoundServices retrofitService = restAdapter.create(GreyhoundServices.class);

        showLoadingProgressDialog("");

        retrofitService.retrieveLocationById(location.getId(), new Callback<Location>() {
            @Override
            public void success(Location locationRetrieved, Response response) {
                // The dialog is dismissed before the detach check, so it closes even when the
                // fragment is gone. Once getActivity() returns null, the resource lookups below
                // would throw, so the callback stops here.
                dismissProgressDialog();
                if (getActivity() == null) {
                    return;
                }
                location = locationRetrieved;

                if (location.isTicketsSold()) {
                    formatScreen();
                } else {
                    formatTicketNotSoldScreen();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                dismissProgressDialog();
                if (getActivity() == null) {
                    return;
                }
                Utility.getAlert(getActivity(),
                                 getActivity().getResources().getString(R.string.location_error),
                                 getActivity().getResources().getString(R.string.location_not_found_error_msg)).show();
            }
        });
    }

    /**
     * Loads both typefaces from the app's assets on every call, then applies bold to the header
     * and section labels and light to everything else. The asset paths must exist or
     * createFromAsset throws. This must run after ButterKnife.inject, because every field it
     * touches is null before then.
     */
    private void setFont() {
        robotoFont = Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Light.ttf");
        robotoBold = Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Bold.ttf");

        locationInfoLabel.setTypeface(robotoFont);

        cityStateLabel.setTypeface(robotoBold);
        stationName.setTypeface(robotoFont);

        addressLabel.setTypeface(robotoBold);
        addressStreet.setTypeface(robotoFont);
        addressCity.setTypeface(robotoFont);

        phoneLabel.setTypeface(robotoBold);
        phoneFare.setTypeface(robotoFont);
        phoneMain.setTypeface(robotoFont);
        phoneCustomerService.setTypeface(robotoFont);
        phoneBaggage.setTypeface(robotoFont);
        phonePackageExpress.setTypeface(robotoFont);

        hoursLabel.setTypeface(robotoBold);
        hoursDisclaimer.setTypeface(robotoFont);
        hoursWeekday.setTypeface(robotoFont);
        hoursHoliday.setTypeface(robotoFont);

        packageLabel.setTypeface(robotoBold);
        packageWeekday.setTypeface(robotoFont);
        packageHoliday.setTypeface(robotoFont);

        custServiceLabel.setTypeface(robotoBold);
        custServiceWeekday.setTypeface(robotoFont);
        custServiceHoliday.setTypeface(robotoFont);

        ticketingLabel.setTypeface(robotoBold);
        ticketingWeekday.setTypeface(robotoFont);
        ticketingHoliday.setTypeface(robotoFont);
    }
}
