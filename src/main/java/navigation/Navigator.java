package navigation;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bravatro.mobile.consumer.PlainActivity;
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
 * Routes the app's screen tags. A tag names a fragment, shown in the host's dynFragment container
 * with the tag as its fragment tag.
 *
 * Animation directions: 1 back, 2 forward to a new page, 4 switch of tab, 99 none (first screen).
 */
public final class Navigator {

    private Navigator() {
    }

    /** The fragment of a tag, or null for a tag that is no fragment of this app. */
    static Fragment createFragment(String tag) {
        switch (tag == null ? "" : tag) {
            // Start
            case "GeneralWebView":
            case "GeneralWebViewPage":
                return new GeneralWebViewFragment();

            // Home, trips and check-in

            // Booking and purchase
            case "ScheduleFragment":
            case "ScheduleMain":
                return new BookATripFragment();
            case "OriginSearchFragment":
            case "ReturnSearchFragment":
                return new LocationSearchFragment();
            case "StationLocator":
                return new StationLocatorFragment();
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

            // Rewards and sign-in

            // Reminders and push

            default:
                return null;
        }
    }

    /**
     * Shows the screen of tag in this activity, with the "args" bundle that the activity's intent
     * carries as the fragment's arguments.
     */
    public static void showScreen(AppCompatActivity activity, String tag, int animDir) {
        Fragment fragment = createFragment(tag);
        if (fragment == null) {
            return;
        }
        fragment.setArguments(activity.getIntent().getBundleExtra("args"));
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(enterAnimation(animDir), exitAnimation(animDir))
                .replace(R.id.dynFragment, fragment, tag)
                .commit();
    }

    /** Opens the screen of tag on a new page above this one, with args as its arguments. */
    public static void navigate(Activity activity, String tag, int animDir, Bundle args) {
        AppParameters parameters = (AppParameters) activity.getIntent().getSerializableExtra("AppParameters");
        PlainActivity.startWithArgs((AppCompatActivity) activity, parameters, tag, animDir, args);
        applyTransition(activity, animDir);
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

    private static int enterAnimation(int animDir) {
        return animDir == 99 ? 0 : android.R.anim.fade_in;
    }

    private static int exitAnimation(int animDir) {
        return animDir == 99 ? 0 : android.R.anim.fade_out;
    }

    // Home, trips and check-in

    // Booking and purchase
    /** Opens the screen of tag ("ConfirmItineraryPageBack": back to the itinerary). */
    public static void openScreen(Activity activity, String tag, int animDir) {
        openScreen(activity, tag, animDir, null);
    }

    public static void openScreen(Activity activity, String tag, int animDir, Bundle args) {
        String screen = "ConfirmItineraryPageBack".equals(tag) ? "ConfirmItinerary" : tag;
        if (BOOKING_STEPS.contains(screen)) {
            navigateTo(activity, screen, animDir);
        } else {
            PlainActivity.startWithArgs((AppCompatActivity) activity, model(activity), screen, animDir, args);
            applyTransition(activity, animDir);
        }
    }

    public static void navigateWithArgs(Activity activity, String tag, int animDir, Bundle args) {
        openScreen(activity, tag, animDir, args);
    }

    /** The payment summary of the trip with its passengers and payment card. */
    public static void openPaymentSummary(Activity activity, ArrayList<Passenger> passengers, CreditCard paymentInfo, boolean cvvOnly,
                                          AppParameters model) {
        model.setPassengers(passengers);
        model.setCreditCard(paymentInfo);
        PlainActivity.startWithArgs((AppCompatActivity) activity, model, "PaymentSummary", 2, null);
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
    /** The steps of the booking flow, shown in ScheduleActivity. */
    private static final List<String> BOOKING_STEPS = Arrays.asList("ScheduleMain", "SelectOwpDeparture",
            "SelectOwpDeparture2", "SelectOwpReturn", "SelectOwpReturn2", "ConfirmItinerary");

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

    /**
     * Shows the screen of tag in this activity when the activity hosts it, else starts the
     * activity that does with the trip being booked.
     */
    public static void navigateTo(Activity activity, String tag, int animDir) {
        if (!BOOKING_STEPS.contains(tag)) {
            PlainActivity.startWithArgs((AppCompatActivity) activity, model(activity), tag, animDir, null);
            applyTransition(activity, animDir);
        } else if (activity instanceof ScheduleActivity) {
            showFragment(activity, tag, animDir, null);
        } else {
            ScheduleActivity.start(activity, model(activity), tag, true);
            applyTransition(activity, animDir);
        }
    }

    public static void navigate(Activity activity, String tag, int animDir) {
        navigateTo(activity, tag, animDir);
    }

    /** A page above this one with args; pages with a result (fare filter, sort) return it. */
    public static void navigateWithBundle(Activity activity, String tag, int animDir, Bundle args) {
        openPage(activity, tag, animDir, args);
    }

    public static void navigateWithExtras(Activity activity, String tag, int animDir, Bundle args) {
        openPage(activity, tag, animDir, args);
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
        Toast.makeText(activity, message, duration).show();
    }

    /** The animation of a page that closes with its result (direction 3), else as applyTransition. */
    public static void animateTransition(Activity activity, int animDir) {
        if (animDir == 3) {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            applyTransition(activity, animDir);
        }
    }

    // Rewards and sign-in

    // Reminders and push
}
