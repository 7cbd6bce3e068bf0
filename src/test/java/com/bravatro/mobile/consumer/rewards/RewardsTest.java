/*
 * Robolectric tests of the rewards host activity: each builds MyRewardsActivity, waits until a
 * fragment tag is set, then drives the guest, sign-up, sign-in and member pages by typing into
 * views and clicking. The helpers share one path: openRewards builds the host and waits on it, and
 * fragment reads the page in the dynFragment container. Later steps poll with
 * TestSupport.idleUntil for results that arrive after a click. A started activity's Intent is fed
 * back into openRewards to follow navigation into a new host. Sign-in and sign-up are checked
 * through the page shown and through what AccountSession and the stored preferences hold
 * afterwards.
 */
package com.bravatro.mobile.consumer.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.TestSupport;
import com.bravatro.mobile.consumer.rewards.signup.RewardsSignUpFragment;
import com.bravatro.mobile.consumer.widgets.SpinnerDialogTextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import analytics.SessionStore;
import navigation.Navigator;
import model.AppParameters;
import session.AccountSession;
import ui.MoneyFormatter;

@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    static {
        // Runs once when the class loads, ahead of every TestSupport.app() call made by the
        // helpers.
        TestSupport.server();
    }

    /** The rewards host as MyRewardsActivity.start opens it. */
    private static MyRewardsActivity openRewards(Intent intent) {
        TestSupport.app();
        // A null intent means a fresh launch, whose default carries an empty AppParameters under
        // the "AppParameters" extra. A non-null one, such as a captured next-started Intent, is
        // used as given.
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), MyRewardsActivity.class);
            intent.putExtra("AppParameters", new AppParameters());
        }
        MyRewardsActivity activity = Robolectric.buildActivity(MyRewardsActivity.class, intent).setup().get();
        // Until the host has shown its first page the tag is null, and the tests could not tell
        // which page is up.
        TestSupport.idleUntil("a rewards screen", () -> activity.getCurrentFragmentTag() != null);
        return activity;
    }

    /** The rewards host with the sign-up form that the guest screen's sign-up button opens. */
    private static MyRewardsActivity openSignUp() {
        MyRewardsActivity guest = openRewards(null);
        guest.findViewById(R.id.sign_up).performClick();
        TestSupport.idleUntil("the sign-up form", () -> "RewardsSignUp".equals(guest.getCurrentFragmentTag()));
        return guest;
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Fills every field the same way each time and submits. Only the e-mail varies, and it goes
     * into both e-mail fields so they match. Index 13 of the state dropdown is passed as is. The
     * submit click happens inside, so callers must wait on the outcome themselves.
     */
    private static void fillSignUp(View form, String email) {
        type(form, R.id.reward_first_name, "Nora");
        type(form, R.id.reward_last_name, "Newman");
        type(form, R.id.reward_dob, "04/12/1991");
        type(form, R.id.reward_address_1, "200 Lake St");
        type(form, R.id.reward_city, "Chicago");
        ((SpinnerDialogTextView) form.findViewById(R.id.reward_state)).setSelection(13);
        type(form, R.id.reward_zip, "60601");
        type(form, R.id.reward_phone, "3125550147");
        type(form, R.id.reward_email, email);
        type(form, R.id.reward_confirm_email, email);
        type(form, R.id.reward_password, "Coach2027");
        type(form, R.id.reward_confirm_password, "Coach2027");
        ((CheckBox) form.findViewById(R.id.reward_terms_checkbox)).setChecked(true);
        form.findViewById(R.id.sign_up).performClick();
    }

    @Test
    public void aGuestSeesTheGuestScreen() {
        MyRewardsActivity activity = openRewards(null);

        assertEquals("MyRewardsGuest", activity.getCurrentFragmentTag());
        assertTrue(activity.findViewById(R.id.sign_up).isShown());
    }

    @Test
    public void signingUpThenSigningInShowsTheMemberScreenWithZeroPoints() {
        MyRewardsActivity guest = openSignUp();
        View form = fragment(guest).requireView();

        // An e-mail address that has an account already can't join again.
        fillSignUp(form, "jane.rider@example.com");
        TextView error = form.findViewById(R.id.sign_up_error);
        // isShown becomes true only once the error view and its parents are visible. The text must
        // then be the taken-address string.
        TestSupport.idleUntil("the taken e-mail's error", error::isShown);
        assertEquals(guest.getString(R.string.signup_email_taken), error.getText().toString());

        // nanoTime makes the address unique on each run, so a rerun against the same server does
        // not hit the taken-address error again.
        String email = "nora.newman." + System.nanoTime() + "@example.com";
        // The same form is filled again after the error, and fillSignUp overwrites every field.
        fillSignUp(form, email);
        TestSupport.idleUntil("the joined page", () -> "MyRewardsJoined".equals(guest.getCurrentFragmentTag()));
        assertTrue(AccountSession.from(guest).isSignedIn());
        assertEquals("Sign Out", ((android.widget.ListView) guest.findViewById(R.id.drawer_list)).getItemAtPosition(0));

        fragment(guest).requireView().findViewById(R.id.go_to_my_account_page).performClick();
        // The account button starts a new activity rather than swapping fragments. Its Intent is
        // captured and opened as a fresh host, which is expected to start on the member page.
        Intent next = shadowOf(guest).getNextStartedActivity();
        MyRewardsActivity member = openRewards(next);
        assertEquals("MyRewardsAsMember", member.getCurrentFragmentTag());
        // A new member: the points read 0 and the available-rewards pager is GONE.
        assertEquals("0", ((TextView) member.findViewById(R.id.points_period)).getText().toString());
        assertEquals(View.GONE, member.findViewById(R.id.available_rewards_viewpager).getVisibility());
    }

    @Test
    public void aCanadianMemberJoinsWithTheCodeOfTheProvinceChosen() {
        MyRewardsActivity guest = openSignUp();
        View form = fragment(guest).requireView();

        choose(form.findViewById(R.id.reward_country), "Canada");
        choose(form.findViewById(R.id.reward_state), "Ontario");

        // The request as the sign-up sends it.
        String request = new Gson().toJson(((RewardsSignUpFragment) fragment(guest)).buildSignUpRequest());
        // The request is serialized with Gson and parsed back, so the check reads the field named
        // state as it would be sent: the two-letter code ON, not the name Ontario shown in the
        // dropdown.
        assertEquals("ON", JsonParser.parseString(request).getAsJsonObject().get("state").getAsString());
    }

    /** Picks the choice of that text in the dropdown's dialog, as a user does. */
    private static void choose(View dropdown, String choice) {
        // Clicking opens the dropdown's choice dialog, which getLatestDialog returns and which is
        // cast to an AlertDialog with a list.
        dropdown.performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Every item whose text equals the choice is clicked. If none matches, nothing is clicked
        // and no error is raised, so a later assertion is what fails.
        for (int i = 0; i < choices.getCount(); i++) {
            if (choice.equals(choices.getItemAtPosition(i))) {
                choices.performItemClick(null, i, i);
            }
        }
        // Idles the main looper so whatever the item click posted has run before the caller reads
        // the form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment fragment(MyRewardsActivity activity) {
        // The page currently shown in the dynFragment container. After navigation, call this again
        // rather than keeping an old reference.
        return activity.getSupportFragmentManager().findFragmentById(R.id.dynFragment);
    }

    /** The sign-in page in the rewards host, filled in and sent. */
    private static MyRewardsActivity signIn(String username, String password) {
        MyRewardsActivity host = openRewards(null);
        // Goes straight to the sign-in page through Navigator, with the arguments 2 and null
        // passed as they are.
        Navigator.navigateTo(host, "SignInPage", 2, null);
        TestSupport.idleUntil("the sign-in page", () -> "SignInPage".equals(host.getCurrentFragmentTag()));
        View page = fragment(host).requireView();
        type(page, R.id.username, username);
        type(page, R.id.password, password);
        ((CheckBox) page.findViewById(R.id.remember)).setChecked(true);
        // Returns right after the click. The sign-in result arrives later, so each caller waits on
        // what it checks.
        page.findViewById(R.id.loginButton).performClick();
        return host;
    }

    @Test
    public void aWrongPasswordShowsTheLoginError() {
        MyRewardsActivity host = signIn("jane.rider@example.com", "not-her-password");

        TextView error = fragment(host).requireView().findViewById(R.id.error_message);
        TestSupport.idleUntil("the login error", error::isShown);
        assertEquals(host.getString(R.string.signin_failed), error.getText().toString());
        assertFalse(AccountSession.from(host).isSignedIn());
    }

    @Test
    public void aRememberedSignInIsKeptForTheNextLaunch() {
        // The username has a leading space, and the stored credentials checked below are expected
        // without it.
        MyRewardsActivity host = signIn(" jane.rider@example.com", "Rider2026!");

        TestSupport.idleUntil("the signed-in member", () -> AccountSession.from(host).isSignedIn());
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Read through the application context rather than the activity, so the signed-in account
        // is seen beyond this screen.
        assertEquals(1250, AccountSession.from(context).getAccount().getPoints());
        // What the launch reads to sign in again.
        assertEquals("true", MoneyFormatter.getPref(context, "remember_v30902"));
        // The expiry is a millisecond timestamp stored as a string, and it must lie in the future.
        assertTrue(Long.parseLong(MoneyFormatter.getPref(context, "expires")) > System.currentTimeMillis());
        assertEquals("jane.rider@example.com", new SessionStore(context).getCredentials().getUsername());
        assertEquals("Rider2026!", new SessionStore(context).getCredentials().getPassword());
    }
}
