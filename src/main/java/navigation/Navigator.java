package navigation;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bravatro.mobile.consumer.PlainActivity;
import com.bravatro.mobile.consumer.PlainDrawerActivity;
import com.bravatro.mobile.consumer.R;

import model.AppParameters;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;
import com.bravatro.mobile.consumer.BaseActivity;
import com.bravatro.mobile.consumer.bookatrip.bookatrip.BookATripFragment;
import com.bravatro.mobile.consumer.bookatrip.passengercount.PassengerCountActivity;
import com.bravatro.mobile.consumer.location.LocationSearchFragment;
import com.bravatro.mobile.consumer.location.StationLocatorFragment;
import com.bravatro.mobile.consumer.mycart.FareFilterFragment;
import com.bravatro.mobile.consumer.mycart.ScheduleActivity;
import com.bravatro.mobile.consumer.mycart.SortResultsFragment;
import com.bravatro.mobile.consumer.mycart.confirmitinerary.ConfirmItineraryFragment;
import com.bravatro.mobile.consumer.purchase.ConfirmationActivity;
import com.bravatro.mobile.consumer.purchase.PaymentSummaryFragment;
import com.bravatro.mobile.consumer.purchase.selectcard.SelectCardDialogFragment;
import com.bravatro.mobile.consumer.mycart.selectschedule.SelectDepartureReturn2Fragment;
import com.bravatro.mobile.consumer.mycart.selectschedule.SelectDepartureReturnFragment;
import java.util.Arrays;
import androidx.fragment.app.FragmentTransaction;
import java.util.List;
import location.CalendarEvent;
import com.bravatro.mobile.consumer.MainActivity;
import com.bravatro.mobile.consumer.purchase.paynearme.FindARetailerActivity;
import androidx.fragment.app.DialogFragment;
import java.util.ArrayList;
import cards.SavedCard;
import location.Passenger;
import payment.CreditCard;

/**
 * Routes the app's screen tags. A tag names a fragment, shown in a host's dynFragment container
 * with the tag as its fragment tag: the pages of MainActivity's bottom navigation in MainActivity,
 * the booking steps in ScheduleActivity, the rewards screens in MyRewardsActivity, a few screens
 * in activities of their own, the drawer's pages in a drawer host of their own (PlainDrawerActivity),
 * and any other on a new page (PlainActivity).
 *
 * Animation directions: 1 back, 2 forward to a new page, 3 a page closing with its result, 4
 * switch of tab, 99 none (first screen).
 */
public final class Navigator {

    /** The router as an object, for the screens that keep it (ComponentProvider.getNavigator). */
    static final Navigator INSTANCE = new Navigator();

    /** The tags of the pages of MainActivity's bottom navigation. */
    private static final List<String> MAIN_TAGS = Arrays.asList("Home", "UpComingTrip", "TripsMain", "MyTrips_v2",
            "BusTrackerFragment", "ScheduleFragment");

    /** The steps of the booking flow, shown in ScheduleActivity. */
    private static final List<String> BOOKING_STEPS = Arrays.asList("ScheduleMain", "SelectOwpDeparture",
            "SelectOwpDeparture2", "SelectOwpReturn", "SelectOwpReturn2", "ConfirmItinerary");

    /** The screens of the rewards host, shown in MyRewardsActivity. */
    private static final List<String> REWARDS_STEPS = Arrays.asList("MyRewardsGuest", "MyRewardsAsMember",
            "MyRewardsJoined", "RewardsSignUp", "SignInPage", "ForgotLoginDetails");

    /** The drawer's pages, each shown in PlainDrawerActivity. */
    private static final List<String> DRAWER_PAGES = Arrays.asList("StationLocator", "TravelInformation", "ContactUs");

    private Navigator() {
    }

    /** The fragment of a tag, or null for a tag that is no fragment of this app. */
    static Fragment createFragment(String tag) {
        switch (tag == null ? "" : tag) {
            case "GeneralWebView":
            case "GeneralWebViewPage":
                return new GeneralWebViewFragment();

            case "Home":
            case "HomePage":
                return new com.bravatro.mobile.consumer.home.HomeFragment();
            case "UpComingTrip":
            case "TripsMain":
            case "MyTrips_v2":
                return new com.bravatro.mobile.consumer.mytrips.trips.UpComingTripFragment();
            case "BusTrackerFragment":
            case "BusTrackerPage":
                return new bustracker.BusTrackerFragment();
            case "InspirationPage":
                return new inspiration.InspirationFragment();

            case "ScheduleFragment":
            case "ScheduleMain":
                return new BookATripFragment();
            case "OriginSearchFragment":
            case "ReturnSearchFragment":
                return new LocationSearchFragment();
            case "StationLocator":
                return new StationLocatorFragment();
            case "TravelInformation":
                return new com.bravatro.mobile.consumer.information.TravelInformationFragment();
            case "ContactUs":
                return new com.bravatro.mobile.consumer.information.ContactUsFragment();
            case "SelectOwpDeparture":
            case "SelectOwpReturn":
                return new SelectDepartureReturnFragment();
            case "SelectOwpDeparture2":
            case "SelectOwpReturn2":
                return new SelectDepartureReturn2Fragment();
            case "FareFilterPage":
                return new FareFilterFragment();
            case "SortResultsPage":
                return new SortResultsFragment();
            case "ConfirmItinerary":
                return new ConfirmItineraryFragment();
            case "PaymentSummary":
            case "PaymentSummaryFragment":
                return new PaymentSummaryFragment();

            case "MyRewardsGuest":
                return new com.bravatro.mobile.consumer.rewards.MyRewardsGuestFragment();
            case "MyRewardsAsMember":
                return new com.bravatro.mobile.consumer.rewards.MyRewardsMemberFragment();
            case "MyRewardsJoined":
                return new com.bravatro.mobile.consumer.rewards.MyRewardsJoinedFragment();
            case "RewardsSignUp":
                return new com.bravatro.mobile.consumer.rewards.signup.RewardsSignUpFragment();
            case "SignInPage":
                return new com.bravatro.mobile.consumer.rewards.login.MemberLoginFragment();
            case "ForgotLoginDetails":
                return new com.bravatro.mobile.consumer.rewards.forgotlogin.ForgotLoginDetailsFragment();

            default:
                return null;
        }
    }

    /**
     * Shows the screen of tag in this activity, with the "args" bundle that the activity's intent
     * carries as the fragment's arguments; a page of MainActivity asked for elsewhere goes there.
     */
    public static void showScreen(AppCompatActivity activity, String tag, int animDir) {
        if (!(activity instanceof MainActivity) && ("HomePage".equals(tag) || MAIN_TAGS.contains(tag))) {
            navigateTo(activity, tag, animDir, null);
            return;
        }
        showFragment(activity, tag, animDir, activity.getIntent().getBundleExtra("args"));
    }

    /** Replaces the screen in this activity's dynFragment with the screen of tag. */
    public static void showFragment(Activity activity, String tag, int animDir, Bundle args) {
        Fragment fragment = createFragment(tag);
        if (fragment == null) {
            return;
        }
        fragment.setArguments(args);
        ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(enterAnimation(animDir), exitAnimation(animDir))
                .replace(R.id.dynFragment, fragment, tag)
                .commit();
    }

    /**
     * Goes to the screen of tag from this activity, with args as its arguments (see the class
     * comment for where each screen shows). "HomePage" is MainActivity's Home;
     * "ConfirmItineraryPageBack" goes back to the itinerary.
     */
    public static void navigateTo(Activity activity, String tag, int animDir, Bundle args) {
        if ("HomePage".equals(tag)) {
            tag = "Home";
        } else if ("ConfirmItineraryPageBack".equals(tag)) {
            tag = "ConfirmItinerary";
        }
        if ("TicketPage".equals(tag)) {
            com.bravatro.mobile.consumer.eticket.ETicketViewerActivity.launch((AppCompatActivity) activity, animDir, args);
            applyTransition(activity, animDir);
        } else if ("My Rewards".equals(tag)) {
            com.bravatro.mobile.consumer.rewards.MyRewardsActivity.start(activity, model(activity));
            applyTransition(activity, animDir);
        } else if (MAIN_TAGS.contains(tag)) {
            if (activity instanceof MainActivity) {
                showFragment(activity, tag, animDir, args);
            } else {
                AppParameters parameters = model(activity);
                MainActivity.launch((AppCompatActivity) activity, parameters == null ? new AppParameters() : parameters, tag, args);
                applyTransition(activity, animDir);
            }
        } else if (BOOKING_STEPS.contains(tag)) {
            if (activity instanceof ScheduleActivity) {
                showFragment(activity, tag, animDir, args);
            } else {
                ScheduleActivity.start(activity, model(activity), tag, true, args);
                applyTransition(activity, animDir);
            }
        } else if (DRAWER_PAGES.contains(tag)) {
            PlainDrawerActivity.startWithArgs((AppCompatActivity) activity, model(activity), tag, animDir, args);
            applyTransition(activity, animDir);
        } else if (REWARDS_STEPS.contains(tag) && activity instanceof com.bravatro.mobile.consumer.rewards.MyRewardsActivity) {
            navigateInHost(activity, tag, animDir, args);
        } else {
            PlainActivity.startWithArgs((AppCompatActivity) activity, model(activity), tag, animDir, args);
            applyTransition(activity, animDir);
        }
    }

    public static void navigateTo(Activity activity, String tag, int animDir) {
        navigateTo(activity, tag, animDir, null);
    }

    public static void navigate(Activity activity, String tag, int animDir) {
        navigateTo(activity, tag, animDir, null);
    }

    public static void navigate(Activity activity, String tag, int animDir, Bundle args) {
        navigateTo(activity, tag, animDir, args);
    }

    public static void openScreen(Activity activity, String tag, int animDir) {
        navigateTo(activity, tag, animDir, null);
    }

    public static void openScreen(Activity activity, String tag, int animDir, Bundle args) {
        navigateTo(activity, tag, animDir, args);
    }

    public static void openScreenWithBundle(Activity activity, String tag, int animDir, Bundle args) {
        navigateTo(activity, tag, animDir, args);
    }

    public static void navigateWithArgs(Activity activity, String tag, int animDir, Bundle args) {
        navigateTo(activity, tag, animDir, args);
    }

    public static void launchPage(Activity activity, String tag, int animDir, Bundle args) {
        navigateTo(activity, tag, animDir, args);
    }

    public static void open(Activity activity, String tag, int animDir, Bundle args) {
        navigateTo(activity, tag, animDir, args);
    }

    public static void openWebView(Activity activity, String tag, int animDir, Bundle args) {
        navigateTo(activity, tag, animDir, args);
    }

    /** Leaves this page for the screen of tag. */
    public static void navigateBack(Activity activity, String tag, int animDir) {
        navigateTo(activity, tag, animDir, null);
    }

    /**
     * Shows the screen of tag in this activity when it is a drawer host, the screen it leaves kept
     * for back (except with animDir 99, the first screen), else on a new page.
     */
    public static void navigateInHost(Activity activity, String tag, int animDir, Bundle args) {
        if (!(activity instanceof com.bravatro.mobile.consumer.DrawerActivity)) {
            navigateTo(activity, tag, animDir, args);
            return;
        }
        Fragment fragment = createFragment(tag);
        if (fragment == null) {
            return;
        }
        fragment.setArguments(args);
        FragmentTransaction transaction = ((AppCompatActivity) activity).getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(enterAnimation(animDir), exitAnimation(animDir))
                .replace(R.id.dynFragment, fragment, tag);
        if (animDir != 99) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /** A page above this one with args; pages with a result (fare filter, sort) return it. */
    public static void navigateWithBundle(Activity activity, String tag, int animDir, Bundle args) {
        openPage(activity, tag, animDir, args);
    }

    public static void navigateWithExtras(Activity activity, String tag, int animDir, Bundle args) {
        openPage(activity, tag, animDir, args);
    }

    /**
     * Opens the page of tag above this one; a page that returns a result (station search) returns
     * it to the screen in dynFragment.
     */
    public static void openPage(Activity activity, String tag, int animDir, Bundle args) {
        int requestCode = requestCode(tag);
        if (requestCode < 0) {
            navigate(activity, tag, animDir, args);
            return;
        }
        PlainActivity.startForResult((AppCompatActivity) activity, model(activity), tag, animDir, requestCode, args);
        applyTransition(activity, animDir);
    }

    /** The passenger counts page; its counts return to the screen in dynFragment (request 2). */
    public static void openPassengerPicker(Activity activity, int adults, int children, int seniors, int wheelchairs) {
        PassengerCountActivity.startForResult((AppCompatActivity) activity, 2, adults, children, seniors, wheelchairs);
        applyTransition(activity, 2);
    }

    /** The map app at the station. */
    public static void navigateWithLocation(Activity activity, CalendarEvent location) {
        Uri uri = Uri.parse("geo:" + location.getLatitude() + "," + location.getLongitude()
                + "?q=" + Uri.encode(location.getLatitude() + "," + location.getLongitude() + "(" + location.getName() + ")"));
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void showLocation(Activity activity, CalendarEvent location) {
        navigateWithLocation(activity, location);
    }

    public static void openLocationSearch(Activity activity, CalendarEvent location) {
        navigateWithLocation(activity, location);
    }

    public static void showMessage(Activity activity, String message, int duration) {
        show(activity, message, duration);
    }

    /** The animation of a page that closes with its result (direction 3), else as applyTransition. */
    public static void animateTransition(Activity activity, int animDir) {
        if (animDir == 3) {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            applyTransition(activity, animDir);
        }
    }

    /** The request code under which a page returns its result, or -1 for a page without one. */
    private static int requestCode(String tag) {
        switch (tag) {
            case "OriginSearchFragment":
            case "ReturnSearchFragment":
                return 5;
            case "FareFilterPage":
                return 3;
            case "SortResultsPage":
                return 4;
            default:
                return -1;
        }
    }

    private static AppParameters model(Activity activity) {
        return activity instanceof BaseActivity ? ((BaseActivity) activity).getModel() : null;
    }

    /** The opening animation of a page entered in the given direction. */
    public static void applyTransition(Activity activity, int animDir) {
        if (animDir == 2) {
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
        }
    }

    /** The closing animation of an activity that was entered in the given direction. */
    public static void animateExit(Activity activity, int animDir) {
        if (animDir == 2) {
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    /** The animation of going back from a page entered in the given direction. */
    public static void navigateBack(Activity activity, int animDir) {
        animateExit(activity, animDir);
    }

    public static void onNavigateBack(Activity activity, int animDir) {
        animateExit(activity, animDir);
    }

    public static void applyExitAnimation(Activity activity, int animDir) {
        animateExit(activity, animDir);
    }

    private static int enterAnimation(int animDir) {
        return animDir == 99 ? 0 : android.R.anim.fade_in;
    }

    private static int exitAnimation(int animDir) {
        return animDir == 99 ? 0 : android.R.anim.fade_out;
    }

    /** A short message over the screen. */
    public static void show(Activity activity, String message, int duration) {
        Toast.makeText(activity, message, duration).show();
    }

    public static void showToast(Activity activity, String message, int duration) {
        show(activity, message, duration);
    }

    /** One booked trip's screen. */
    public static void openTrip(Activity activity, int animDir, tickets.Ticket ticket) {
        com.bravatro.mobile.consumer.mytrips.mytrip.MyTripActivity.launchWithTicket(activity, ticket, animDir);
    }

    /** The e-tickets of a booked trip. */
    public static void openTicket(Activity activity, int animDir, tickets.Ticket ticket) {
        tickets.TicketOpener.INSTANCE.openTicket(activity, ticket);
    }

    /** The stops of a booked trip. */
    public static void openItinerary(Activity activity, int animDir, tickets.Ticket ticket) {
        com.bravatro.mobile.consumer.mytrips.mytrip.myitinerary.ItineraryActivity.start(activity, ticket);
        applyTransition(activity, animDir);
    }

    /** The payment summary of the trip with its passengers and payment card. */
    public static void openPaymentSummary(Activity activity, ArrayList<Passenger> passengers, CreditCard paymentInfo, boolean cvvOnly,
                                          AppParameters model) {
        model.setPassengers(passengers);
        model.setCreditCard(paymentInfo);
        Bundle args = new Bundle();
        args.putBoolean("cvvOnly", cvvOnly);
        PlainActivity.startWithArgs((AppCompatActivity) activity, model, "PaymentSummary", 2, args);
        applyTransition(activity, 2);
    }

    /** The first screen after a purchase: its confirmation. */
    public static void navigateToIndex(Activity activity, int index) {
        ConfirmationActivity.start(activity, model(activity));
    }

    /** The opening animation of a page (the direction of the caller's flow). */
    public static void animateIn(AppCompatActivity activity, int animDir) {
        applyTransition(activity, animDir);
    }

    /** The saved-card choice, as a dialog over this activity. */
    public static void openCardSelector(AppCompatActivity activity, ArrayList<SavedCard> cards, String selectedTokenId) {
        SelectCardDialogFragment.newInstance(cards, selectedTokenId)
                .show(activity.getSupportFragmentManager(), SelectCardDialogFragment.class.getSimpleName());
    }

    /** The dialog screen shown over this activity, or null. */
    public static DialogFragment findCurrentDialog(AppCompatActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    public static boolean isDialogShowing(AppCompatActivity activity) {
        return findCurrentDialog(activity) != null;
    }
    /** The search for shops that take the cash payment of a booking. */
    public static void openFindRetailer(Activity activity) {
        FindARetailerActivity.launch((AppCompatActivity) activity);
    }

    public static void openFindARetailer(Activity activity) {
        openFindRetailer(activity);
    }
    /** The tags of MainActivity's tabs, by position. */
    private static final String[] TABS = {"Home", "BusTrackerFragment", "ScheduleFragment", "UpComingTrip"};

    /** MainActivity on the tab at position (0 home ... 3 trips), as the only activity of the task. */
    public static void openTab(Activity activity, int position) {
        MainActivity.launch((AppCompatActivity) activity, model(activity), TABS[position], null);
    }
}
