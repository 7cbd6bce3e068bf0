package navigation;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bravatro.mobile.consumer.PlainActivity;
import com.bravatro.mobile.consumer.R;

import model.AppParameters;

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

            // Booking and purchase

            // Rewards and sign-in
            case "MyRewardsGuest":
                return new com.bravatro.mobile.consumer.rewards.MyRewardsGuestFragment();
            case "MyRewardsAsMember":
                return new com.bravatro.mobile.consumer.rewards.MyRewardsMemberFragment();
            case "MyRewardsJoined":
                return new com.bravatro.mobile.consumer.rewards.MyRewardsJoinedFragment();
            case "RewardsSignUp":
                return new com.bravatro.mobile.consumer.rewards.signup.RewardsSignUpFragment();
            // "SignInPage": rewards.login.MemberLoginFragment, joined once purchase/paymentdetails/PaymentDetailsActivity builds
            case "ForgotLoginDetails":
                return new com.bravatro.mobile.consumer.rewards.forgotlogin.ForgotLoginDetailsFragment();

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
    /** The router as an object, for the screens that keep it (ComponentProvider.getNavigator). */
    static final Navigator INSTANCE = new Navigator();

    /** The tags of the pages of MainActivity's bottom navigation. */
    private static final java.util.List<String> MAIN_TAGS = java.util.Arrays.asList("Home", "HomePage",
            "UpComingTrip", "TripsMain", "MyTrips_v2", "BusTrackerFragment", "ScheduleFragment");

    /**
     * Shows the screen of tag: a page of MainActivity's bottom navigation in MainActivity (in this
     * activity when it is MainActivity, else by starting it afresh; "HomePage" is its Home),
     * "TicketPage" in the e-ticket viewer, "My Rewards" in the rewards host, another in this
     * activity when it is another drawer host, any other on a new page.
     */
    public static void navigate(Activity activity, String tag, int animDir) {
        navigateTo(activity, tag, animDir, null);
    }

    public static void navigateTo(Activity activity, String tag, int animDir, Bundle args) {
        if ("HomePage".equals(tag)) {
            tag = "Home";
        }
        if ("TicketPage".equals(tag)) {
            com.bravatro.mobile.consumer.eticket.ETicketViewerActivity.launch((AppCompatActivity) activity, animDir, args);
            applyTransition(activity, animDir);
        } else if ("My Rewards".equals(tag)) {
            com.bravatro.mobile.consumer.rewards.MyRewardsActivity.start(activity,
                    (AppParameters) activity.getIntent().getSerializableExtra("AppParameters"));
            applyTransition(activity, animDir);
        } else if (MAIN_TAGS.contains(tag)) {
            if (activity instanceof com.bravatro.mobile.consumer.MainActivity) {
                activity.getIntent().putExtra("args", args);
                showScreen((AppCompatActivity) activity, tag, animDir);
            } else {
                AppParameters parameters = (AppParameters) activity.getIntent().getSerializableExtra("AppParameters");
                com.bravatro.mobile.consumer.MainActivity.launch((AppCompatActivity) activity,
                        parameters == null ? new AppParameters() : parameters, tag, args);
                applyTransition(activity, animDir);
            }
        } else if (activity instanceof com.bravatro.mobile.consumer.DrawerActivity
                && !(activity instanceof com.bravatro.mobile.consumer.MainActivity)) {
            navigateInHost(activity, tag, animDir, args);
        } else {
            navigate(activity, tag, animDir, args);
        }
    }

    public static void openScreen(Activity activity, String tag, int animDir) {
        navigateTo(activity, tag, animDir, null);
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

    public static void openPage(Activity activity, String tag, int animDir, Bundle args) {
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

    /** The finder of retailers where a cash booking is paid (a screen of the purchase area). */
    public static void openFindARetailer(Activity activity) {
        android.content.Intent intent = new android.content.Intent();
        intent.setClassName(activity, "com.bravatro.mobile.consumer.purchase.paynearme.FindARetailerActivity");
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }


    // Booking and purchase

    // Rewards and sign-in
    /**
     * Shows the screen of tag in this activity when it is a drawer host, the screen it leaves kept
     * for back (except with animDir 99, the first screen), else on a new page.
     */
    public static void navigateInHost(Activity activity, String tag, int animDir, Bundle args) {
        if (activity instanceof com.bravatro.mobile.consumer.DrawerActivity) {
            Fragment fragment = createFragment(tag);
            if (fragment == null) {
                return;
            }
            fragment.setArguments(args);
            androidx.fragment.app.FragmentTransaction transaction = ((AppCompatActivity) activity).getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(enterAnimation(animDir), exitAnimation(animDir))
                    .replace(R.id.dynFragment, fragment, tag);
            if (animDir != 99) {
                transaction.addToBackStack(tag);
            }
            transaction.commit();
        } else {
            navigate(activity, tag, animDir, args);
        }
    }

    /** A short message over the screen. */
    public static void show(Activity activity, String message, int duration) {
        android.widget.Toast.makeText(activity, message, duration).show();
    }

    public static void showToast(Activity activity, String message, int duration) {
        show(activity, message, duration);
    }

    // Reminders and push
}
