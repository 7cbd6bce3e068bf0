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

    // Booking and purchase

    // Rewards and sign-in
    /**
     * Goes to the screen of tag. A tag of a host activity starts it ("My Rewards", "HomePage");
     * another tag's screen is shown in this activity when it is a drawer host, the screen it
     * leaves kept for back (except with animDir 99, the first screen), else on a new page.
     */
    public static void navigate(Activity activity, String tag, int animDir) {
        navigateInHost(activity, tag, animDir, null);
    }

    /** navigate(activity, tag, animDir) with args as the screen's arguments. */
    public static void navigateInHost(Activity activity, String tag, int animDir, Bundle args) {
        AppParameters parameters = (AppParameters) activity.getIntent().getSerializableExtra("AppParameters");
        if ("My Rewards".equals(tag)) {
            com.bravatro.mobile.consumer.rewards.MyRewardsActivity.start(activity, parameters);
            applyTransition(activity, animDir);
        } else if ("HomePage".equals(tag)) {
            com.bravatro.mobile.consumer.MainActivity.launch((AppCompatActivity) activity, parameters, "Home", args);
            applyTransition(activity, animDir);
        } else if (activity instanceof com.bravatro.mobile.consumer.DrawerActivity) {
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
