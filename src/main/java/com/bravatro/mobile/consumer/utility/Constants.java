/*
 * Holds app-wide constants and two lookup maps that are filled in static initializers. The string
 * values act as keys in several roles: cookie and header names, preference keys, server messages,
 * analytics screen names and screen keys. fragmentMapping turns a screen key into a fully
 * qualified class name, and navigationMenuMapping turns a menu label into a screen key. Both maps
 * are public HashMaps: final fixes only the reference, so any caller can change their contents.
 */
package com.bravatro.mobile.consumer.utility;

import java.util.HashMap;

public class Constants {
    // URLs.
    public static final String BASE_URL = "https://www.coachline.example";
    /**
     * This is a bare host with no trailing slash, so relative paths that begin with "/", like the
     * geocode path, can be appended directly.
     */
    public static final String GOOGLE_URL =  "https://maps.googleapis.com";
    /**
     * HTTP header names are case-insensitive, so a header read back from a response may not match
     * this exact casing. EXPIRES names the cookie attribute, not a header.
     */
    public static final String SET_COOKIE = "Set-Cookie";
    public static final String EXPIRES = "expires";

    // Policy URLs.
    public static final String TERMS_CONDITIONS_URL =
            "http://www.coachline.example/en/ticketsandtravel/TermsAndConditions.aspx?stop_mobi=yes";
    public static final String FORGOT_PASSWORD_URL =
            "https://www.coachline.example/roadrewards/forgotpw.aspx";

    // Date formats.
    public static final String DATE_FORMAT2 = "MM/dd/yyyy hh:mm:ss a";
    /**
     * These are SimpleDateFormat patterns. EEEE and MMMM print full day and month names, the SHORT
     * variant uses MMM for an abbreviated month, and a single d prints the day without zero
     * padding.
     */
    public static final String DATE_FORMAT3 = "EEEE, MMMM d, yyyy";
    public static final String DATE_FORMAT3_SHORT = "EEEE, MMM d, yyyy";
    public static final String DATE_FORMAT4 = "EEE, d-MMM-yy";
    /**
     * The fields are fixed width with the most significant first, so comparing two such strings as
     * plain text gives the same order as comparing the dates.
     */
    public static final String DATE_FORMAT5 = "yyyyMMdd";
    /**
     * h is a 1 to 12 hour without padding, and a is the AM/PM marker. TIME_FORMAT3 and
     * TIME_FORMAT4 split this pattern into the clock digits and the marker alone.
     */
    public static final String TIME_FORMAT2 = "h:mm a";
    public static final String TIME_FORMAT3 = "h:mm";
    public static final String TIME_FORMAT4 = "aa";

    // Builder Names.
    public static final String ORIGIN_SEARCH_FRAGMENT = "OriginSearchFragment";
    /**
     * ORIGIN_SEARCH_FRAGMENT and RETURN_SEARCH_FRAGMENT map to the same LocationSearchFragment
     * class as LOCATION_SEARCH, so the key tells the roles apart, not the class.
     */
    public static final String RETURN_SEARCH_FRAGMENT = "ReturnSearchFragment";
    public static final String SCHEDULE_FRAGMENT = "ScheduleFragment";

    // Launchers Strings
    public static final String RETRIEVE_TRIP = "RetrieveTrip";
    /**
     * UPCOMINGTRIP and TRIPDETAIL are also fragmentMapping keys. RETRIEVE_TRIP has no entry there,
     * so looking it up returns null.
     */
    public static final String UPCOMINGTRIP = "UpComingTrip";
    public static final String TRIPDETAIL = "TripDetail";

    public static final int SCREEN_SMALL = 1000;
    public static final int SCREEN_MEDIUM = 1300;

    // MyTrip Codes
    public static final String ACTIVE_STATUS = "Active";

    // Passenger Type
    public static final String ADULT = "Adult";
    public static final String CHILD = "Child";
    public static final String SENIOR = "Senior";

    // Promo Error Codes
    public static final String BAD_PROMO_CODE = "The coupon code you entered is not valid or was entered incorrectly";
    /**
     * BAD_PROMO_CODE is a whole sentence and this one is a short phrase. Any comparison against
     * server text depends on the exact wording and case.
     */
    public static final String BAD_STUDENT_ADVANTAGE = "Student Advantage Number";

    /**
     * AUTH_TOKEN uses a hyphen and AUTH_TOKEN_EXPIRES an underscore. They are separate keys and
     * cannot be swapped for one another.
     */
    public static final String AUTH_TOKEN = "auth-token";
    public static final String GIFT_TICKET_FEE = "Gift Ticket Fees";
    public static final String BOOKING_FEE = "Booking Fee";
    public static final String CONVENIENCE_FEE = "Convenience Fee";
    public static final String STATE_LOCAL_TAX = "StateAndLocal";
    public static final String FEDERAL_TAX = "Federal";
    /**
     * This is the session cookie name that ASP.NET servers set. The Cookie header strings passed
     * to the service methods carry name=value pairs joined by "; ".
     */
    public static final String ASP_NET_SESSION_ID = "ASP.NET_SessionId";
    public static final String AUTH_TOKEN_EXPIRES = "auth_token_expires";
    public static final String SESSION_TIME_OUT = "Session has timed out";
    public static final String SERVER_ERROR = "ServerError";

    // Shared Preferences
    public static final String CONSUMER_DATA = "com.bravatro.consumer.data";
    public static final String USER_DATA = "user_data";
    public static final String USER_NAME = "username";
    public static final String PASSWORD = "password";
    public static final String REMEMBER = "remember";
    /**
     * Only a line feed, with no carriage return.
     */
    public static final String NEWLINE = "\n";
    public static final String LOGGED_IN_USER = "loggedInUser";
    public static final String LOGGED_OUT_USER = "loggedOutUser";
    public static final String FORBIDDEN = "Forbidden";
    public static final String DUPLICATE_USER_NAME = "DuplicateUserName";

    // Miscellaneous
    public static final String ROUND_TRIP = "roundtrip";
    /**
     * These lowercase trip-type values differ from the analytics codes GOOGLE_ONE_WAY "OW" and
     * GOOGLE_ROUND_TRIP "RT", so the two sets cannot stand in for each other.
     */
    public static final String ONE_WAY = "oneway";
    public static final String REFUNDABLE = "refundable";
    public static final String NON_REFUNDABLE = "non-refundable";
    public static final String WILL_CALL = "WC";
    public static final String EMAIL_TICKETS = "EM";
    public static final String COMPANION_FARE = "CP";
    public static final String STUDENT_ADVANTAGE = "CD";
    public static final String VETERANS_ADVANTAGE = "VA";
    /**
     * The five filter values are 0 to 4 with no gaps, though they are declared out of order. They
     * can therefore index a five-element array: LOWEST 0, ADVANCE 1, REFUNDABLE 2, STANDARD 3, WEB
     * 4.
     */
    public static final int WEB_PURCHASE_FILTER = 4;
    public static final int LOWEST_FARE_FILTER = 0;
    public static final int REFUNDABLE_PURCHASE_FILTER = 2;
    public static final int ADVANCE_PURCHASE_FILTER = 1;
    public static final int STANDARD_PURCHASE_FILTER = 3;
    public static final String PRICE_CHANGE = "PriceChanged";
    /**
     * PRINT_TICKET and EMAIL_TICKETS share the value "EM", so they cannot be told apart at
     * runtime, and using both as cases in one switch fails to compile as a duplicate label.
     */
    public static final String PRINT_TICKET = "EM";
    public static final String WHEELCHAIR = "Wheelchair";
    public static final String SPECIAL_NEEDS = "SpecialNeeds";
    public static final String NO_WHEEL_CHAIR_AVAILABLE = "NoWheelchairAvailable";
    public static final String PAYMENT_ERROR = "PaymentError";
    public static final String DEPARTURE = "Departure";
    public static final String RETURN = "Return";
    /**
     * TERMS_CONDITIONS is also the fragmentMapping key for TermsConditionsActivity.
     */
    public static final String TERMS_CONDITIONS = "TermsConditions";
    /**
     * These two lowercase snake-case keys follow a different style from the camel-case keys around
     * them.
     */
    public static final String PROMO_CODE = "promo_code";
    public static final String REWARD_CODE = "reward_code";

    // Google Analytics
    public static final String GOOGLE_HOME = "Home";
    /**
     * The analytics names below are readable text with spaces, while the Page Views keys further
     * down are camel case and mostly serve as fragmentMapping keys.
     */
    public static final String GOOGLE_SEARCH_SCHEDULE = "Book a Trip";
    public static final String GOOGLE_LOCATION_SEARCH = "Location Search";
    public static final String GOOGLE_SELECT_DEPARTURE = "Select Departure";
    public static final String GOOGLE_SELECT_RETURN = "Select Return";
    public static final String GOOGLE_CONFIRM_ITINERARY = "Confirm Itinerary";
    public static final String GOOGLE_CHECKOUT_PASSENGER = "Checkout Passenger";
    public static final String GOOGLE_CHECKOUT_PAYMENT = "Checkout Payment";
    public static final String GOOGLE_CHECKOUT_CREDIT_CARD = "Checkout Credit Card";
    public static final String GOOGLE_CHECKOUT_BILLING = "Checkout Billing Address";
    public static final String GOOGLE_TICKET_DELIVERY = "Checkout Ticket Delivery";
    public static final String GOOGLE_SEARCH_MYTRIPS =  "My Trips - Search";
    public static final String GOOGLE_MYTRIPS_UPCOMING = "My Trips";
    public static final String GOOGLE_MYTRIPS_DETAIL = "My Trips - Details";
    public static final String GOOGLE_MYREWARDS_GUEST = "Road Rewards Signup Step 1";
    public static final String GOOGLE_MYREWARDS_GUEST_LOGIN = "Road Rewards Signup Step 2";
    public static final String GOOGLE_MYREWARDS_GUEST_JOIN = "Road Rewards Join";
    public static final String GOOGLE_MYREWARDS_MEMBER = "Road Rewards View Rewards";
    public static final String GOOGLE_LOG_IN = "Sign-In/User Info";
    public static final String GOOGLE_LOG_OUT = "Sign-Out";
    public static final String GOOGLE_STATION_LOCATOR = "Station Locator";
    public static final String GOOGLE_TRAVEL_INFORMATION = "Travel Information";
    public static final String GOOGLE_CONTACT_US = "Contact Us";
    public static final String GOOGLE_LOCATION_DETAIL = "Location Information";
    public static final String GOOGLE_ONE_WAY = "OW";
    public static final String GOOGLE_ROUND_TRIP = "RT";


    public static final String ANALYTICS = "YOUR_ANALYTICS_TRACKING_ID";
    public static final String BUGSENSE_APIKEY  = "YOUR_BUGSENSE_API_KEY";

    // Page Views
    public static final String HOME_PAGE = "HomePage";
    /**
     * Every page view key except ROAD_REWARDS has an entry in fragmentMapping.
     */
    public static final String SCHEDULE_PAGE = "SchedulePage";
    public static final String LOCATION_SEARCH = "LocationSearch";
    public static final String SELECT_DEPARTURE = "SelectDeparture";
    public static final String SELECT_RETURN = "SelectReturn";
    public static final String CONFIRM_ITINERARY = "ConfirmItinerary";
    public static final String CHECKOUT_PASSENGER = "CheckoutPassenger";
    public static final String CHECKOUT_PAYMENT = "CheckoutPayment";
    public static final String CHECKOUT_CARD = "CheckoutCard";
    public static final String CHECKOUT_BILLING = "CheckoutBilling";
    public static final String CHECKOUT_TICKET = "CheckoutTicket";
    public static final String MY_TRIPS = "MyTrips";
    public static final String MY_REWARDS = "MyRewards";
    /**
     * ROAD_REWARDS has no fragmentMapping entry, so HashMap.get returns null for it.
     */
    public static final String ROAD_REWARDS = "RoadRewards";
    public static final String MY_REWARDS_AS_GUEST = "MyRewardsGuest";
    public static final String MY_REWARDS_GUEST_LOGIN = "MyRewardsGuestLogin";
    public static final String MY_REWARDS_GUEST_JOIN = "MyRewardsGuestJoin";
    public static final String MY_REWARDS_AS_MEMBER = "MyRewardsAsMember";
    public static final String STATION_LOCATOR = "StationLocator";
    public static final String TRAVEL_INFORMATION = "TravelInformation";
    public static final String CONTACT_US = "ContactUs";
    public static final String LOCATION_DETAIL = "LocationDetail";
    public static final String SEARCHTRIP = "SearchTrip";

    // Events
    public static final String CLICK = "Click";
    /**
     * SIGN_IN and SIGN_OUT are also fragmentMapping keys, and their text matches the "Sign In" and
     * "Sign Out" labels used as navigationMenuMapping keys.
     */
    public static final String SIGN_IN = "Sign In";
    public static final String SIGN_OUT = "Sign Out";
    public static final String EMAIL = "Email";
    public static final String MAIN = "Main";
    public static final String NEXT_SCREEN = "NextScreen";
    public static final String NETWORK_TIMEOUT = "NetworkTimeout";
    public static final String GOOGLE_CALENDAR_DATE = "Select Calendar Date";
    /**
     * DATE_PICKER_SCREEN is a fragmentMapping key that contains a space, so it has to be matched
     * exactly, space included.
     */
    public static final String DATE_PICKER_SCREEN = "Date Picker";
    public static final String CONFIRMATION_SCREEN = "Checkout Confirmation";
    /**
     * CARD_SCREEN, PAYMENT_SCREEN and PASSENGER_SCREEN hold the same text as
     * GOOGLE_CHECKOUT_CREDIT_CARD, GOOGLE_CHECKOUT_PAYMENT and GOOGLE_CHECKOUT_PASSENGER.
     * BILLING_SCREEN is "Checkout Billing", which differs from GOOGLE_CHECKOUT_BILLING "Checkout
     * Billing Address".
     */
    public static final String CARD_SCREEN = "Checkout Credit Card";
    public static final String BILLING_SCREEN = "Checkout Billing";
    public static final String PAYMENT_SCREEN = "Checkout Payment";
    public static final String PASSENGER_SCREEN = "Checkout Passenger";

    public static final String APP_PARAMETERS = "AppParameters";

    /**
     * Every member is static, so an instance carries no state of its own.
     */
    public Constants() {

    }

    /**
     * Maps screen keys to fully qualified class names. The values include both fragments and
     * activities, such as MAIN to MainActivity, so a caller has to handle either kind.
     */
    public static final HashMap<String, String> fragmentMapping;

    /**
     * Maps navigation menu labels to screen keys. HashMap keys are case-sensitive, so a label must
     * match exactly.
     */
    public static final HashMap<String, String> navigationMenuMapping;

    static {
        // The String constants are compile-time constants that get inlined, so reading them does
        // not initialize this class. Reading fragmentMapping does, and it runs this block first,
        // so outside code never sees the map empty.
        fragmentMapping = new HashMap<>();
        fragmentMapping.put(Constants.CONTACT_US, "com.bravatro.mobile.consumer.information.ContactUsFragment");
        fragmentMapping.put(Constants.DATE_PICKER_SCREEN, "com.bravatro.mobile.consumer.DatePickerFragment");
        fragmentMapping.put(Constants.HOME_PAGE, "com.bravatro.mobile.consumer.HomeFragment");
        fragmentMapping.put(Constants.CHECKOUT_BILLING, "com.bravatro.mobile.consumer.purchase.CheckoutBillingFragment");
        fragmentMapping.put(Constants.CHECKOUT_CARD, "com.bravatro.mobile.consumer.purchase.CheckoutCardFragment");
        fragmentMapping.put(Constants.CHECKOUT_PASSENGER, "com.bravatro.mobile.consumer.purchase.CheckoutPassengerFragment");
        fragmentMapping.put(Constants.CHECKOUT_PAYMENT, "com.bravatro.mobile.consumer.purchase.CheckoutPaymentFragment");
        fragmentMapping.put(Constants.CHECKOUT_TICKET, "com.bravatro.mobile.consumer.purchase.CheckoutTicketFragment");
        fragmentMapping.put(Constants.CONFIRM_ITINERARY, "com.bravatro.mobile.consumer.mycart.ConfirmItineraryFragment");
        fragmentMapping.put(Constants.LOCATION_DETAIL, "com.bravatro.mobile.consumer.location.LocationDetailFragment");
        fragmentMapping.put(Constants.LOCATION_SEARCH, "com.bravatro.mobile.consumer.location.LocationSearchFragment");
        fragmentMapping.put(Constants.MAIN, "com.bravatro.mobile.consumer.MainActivity");
        fragmentMapping.put(Constants.MY_TRIPS, "com.bravatro.mobile.consumer.mytrips.MyTripsActivity");
        fragmentMapping.put(Constants.MY_REWARDS, "com.bravatro.mobile.consumer.rewards.MyRewardsActivity");
        fragmentMapping.put(Constants.MY_REWARDS_AS_GUEST, "com.bravatro.mobile.consumer.rewards.MyRewardsGuestFragment");
        fragmentMapping.put(Constants.MY_REWARDS_GUEST_LOGIN, "com.bravatro.mobile.consumer.rewards.MyRewardsGuestLoginFragment");
        fragmentMapping.put(Constants.MY_REWARDS_GUEST_JOIN, "com.bravatro.mobile.consumer.rewards.MyRewardsGuestJoinFragment");
        fragmentMapping.put(Constants.MY_REWARDS_AS_MEMBER, "com.bravatro.mobile.consumer.rewards.MyRewardsMemberFragment");
        // Each put here adds a distinct key, 32 in all. A later put with a key equal to an earlier
        // one would silently replace that earlier class name.
        fragmentMapping.put(Constants.ORIGIN_SEARCH_FRAGMENT, "com.bravatro.mobile.consumer.location.LocationSearchFragment");
        fragmentMapping.put(Constants.RETURN_SEARCH_FRAGMENT, "com.bravatro.mobile.consumer.location.LocationSearchFragment");
        fragmentMapping.put(Constants.SCHEDULE_PAGE, "com.bravatro.mobile.consumer.ScheduleActivity");
        fragmentMapping.put(Constants.SCHEDULE_FRAGMENT, "com.bravatro.mobile.consumer.ScheduleFragment");
        fragmentMapping.put(Constants.SEARCHTRIP, "com.bravatro.mobile.consumer.mytrips.SearchTripFragment");
        fragmentMapping.put(Constants.SELECT_DEPARTURE, "com.bravatro.mobile.consumer.mycart.SelectDepartureFragment");
        fragmentMapping.put(Constants.SELECT_RETURN, "com.bravatro.mobile.consumer.mycart.SelectReturnFragment");
        fragmentMapping.put(Constants.SIGN_IN, "com.bravatro.mobile.consumer.member.MemberLoginFragment");
        fragmentMapping.put(Constants.SIGN_OUT, "com.bravatro.mobile.consumer.member.MemberSignoutFragment");
        fragmentMapping.put(Constants.STATION_LOCATOR, "com.bravatro.mobile.consumer.location.StationLocatorFragment");
        fragmentMapping.put(Constants.TRAVEL_INFORMATION, "com.bravatro.mobile.consumer.information.TravelInformationFragment");
        fragmentMapping.put(Constants.TERMS_CONDITIONS, "com.bravatro.mobile.consumer.information.TermsConditionsActivity");
        fragmentMapping.put(Constants.TRIPDETAIL, "com.bravatro.mobile.consumer.mytrips.TripDetailFragment");
        fragmentMapping.put(Constants.UPCOMINGTRIP, "com.bravatro.mobile.consumer.mytrips.UpComingTripFragment");
    }

    static {
        // The static blocks run in textual order, and this one reads only inlined constants, so it
        // does not depend on fragmentMapping. Values such as HOME_PAGE, STATION_LOCATOR and
        // SIGN_OUT are also fragmentMapping keys. The literal values "SignInPage", "ScheduleMain"
        // and "My Rewards" are not, and "My Rewards" differs from MY_REWARDS by its space.
        navigationMenuMapping = new HashMap<>();
        navigationMenuMapping.put("Sign In", "SignInPage");
        navigationMenuMapping.put("Home", Constants.HOME_PAGE);
        // The label "Book A Trip" has a capital A and does not equal GOOGLE_SEARCH_SCHEDULE "Book
        // a Trip" as a key.
        navigationMenuMapping.put("Book A Trip", "ScheduleMain");
        // "Road Rewards" and "Join Road Rewards" both map to "My Rewards", so looking up a label
        // from its value is ambiguous.
        navigationMenuMapping.put("Road Rewards", "My Rewards");
        navigationMenuMapping.put("Join Road Rewards", "My Rewards");
        navigationMenuMapping.put("Station Locator", Constants.STATION_LOCATOR);
        navigationMenuMapping.put("Travel Information", Constants.TRAVEL_INFORMATION);
        navigationMenuMapping.put("Contact Us", Constants.CONTACT_US);
        navigationMenuMapping.put("Sign Out", Constants.SIGN_OUT);
    }
}
