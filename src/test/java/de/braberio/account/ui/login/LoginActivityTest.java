/*
 * Robolectric test of PKCE sign-in through AppAuth. setUp registers a browser so AppAuth has
 * somewhere to send the authorize URL. signIn then plays each hop by hand: LoginActivity starts
 * the management activity, which starts the browser intent. The test posts the credentials to that
 * URL, turns the 302 Location into a redirect Intent, and passes it back through the receiver and
 * management activities. The management activity relaunches LoginActivity, which exchanges the
 * code for tokens. The result code and the AuthState stored by the view model show whether the
 * exchange succeeded.
 */
package de.braberio.account.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;

import com.bravatro.mobile.consumer.TestSupport;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.RedirectUriReceiverActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

/**
 * Sign-in with PKCE against the stand-in sign-in service. The test is the browser: it posts the
 * account's credentials to the authorize URL that the app opens and hands the redirect back.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Application app;

    @Before
    public void setUp() {
        TestSupport.server();
        app = TestSupport.app();
        // AppAuth opens the authorize URL only if some app resolves a browsable http VIEW intent.
        // This ResolveInfo answers that query with a browser that handles http and https.
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.fromParts("http", "", null)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "org.example.browser";
        info.activityInfo.name = "org.example.browser.Browser";
        info.filter = new IntentFilter(Intent.ACTION_VIEW);
        info.filter.addCategory(Intent.CATEGORY_BROWSABLE);
        info.filter.addDataScheme("http");
        info.filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(browser, info);
        // The resolved package is also installed with package info and a signature, so a lookup of
        // its package info and signatures finds them.
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = "org.example.browser";
        packageInfo.versionName = "1.0";
        packageInfo.signatures = new Signature[] {new Signature("0102")};
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
    }

    @Test
    public void signingInStoresTheTokens() throws Exception {
        String email = newAccount();

        // A null challenge keeps the app's own PKCE challenge, so the token exchange is expected
        // to succeed.
        LoginActivity login = signIn(email, null);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        AuthState state = storedState(login);
        assertNotNull(state.getAccessToken());
        assertNotNull(state.getRefreshToken());
    }

    @Test
    public void aCodeVerifierThatDoesNotMatchTheChallengeIsRefused() throws Exception {
        String email = newAccount();

        // The code was asked for with another challenge than the one of the app's verifier
        byte[] digest = MessageDigest.getInstance("SHA-256").digest("another-verifier-another-verifier-another-verifier".getBytes(StandardCharsets.ISO_8859_1));
        // The challenge is built in the S256 form: SHA-256 of a different verifier, base64url
        // without padding. It is well formed but does not match the verifier the app sends at
        // token exchange, so the exchange is refused and the screen returns RESULT_CANCELED.
        LoginActivity login = signIn(email, Base64.getUrlEncoder().withoutPadding().encodeToString(digest));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());

        AuthState state = storedState(login);
        // storedState turns a missing state into an empty AuthState, so a refused sign-in reads as
        // a null access token here.
        assertNull(state.getAccessToken());
    }

    private static String newAccount() throws Exception {
        // nanoTime keeps each account new, so repeated runs never reuse an e-mail.
        String email = "rider" + System.nanoTime() + "@example.com";
        // post reads the response code, but this helper does not check it.
        post(TestSupport.server().url() + "esb/rewards/signup", "application/json",
                "{\"email\":\"" + email + "\",\"password\":\"Secret-42\",\"firstName\":\"Test\",\"lastName\":\"Rider\"}");
        return email;
    }

    /**
     * Runs the sign-in as the app and a browser would (a challenge given replaces the app's);
     * returns the sign-in screen that got the result.
     */
    private LoginActivity signIn(String email, String challenge) throws Exception {
        // Robolectric records started activities instead of launching them. Each Intent is
        // therefore taken with getNextStartedActivity and built by hand, in the order the app
        // starts them.
        Robolectric.buildActivity(LoginActivity.class).setup();
        Intent management = shadowOf(app).getNextStartedActivity();
        ActivityController<AuthorizationManagementActivity> controller =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, management).setup();
        // The management activity in turn starts the browser intent, whose data is the authorize
        // URL carrying the PKCE challenge.
        String authorize = shadowOf(app).getNextStartedActivity().getData().toString();
        if (challenge != null) {
            // [^&]* stops at the next parameter, so only the challenge value is swapped and the
            // rest of the query stays as it was.
            authorize = authorize.replaceAll("code_challenge=[^&]*", "code_challenge=" + challenge);
        }
        // Posts the credentials as a browser form would. Only @ is percent-encoded in the e-mail.
        HttpURLConnection signIn = post(authorize, "application/x-www-form-urlencoded",
                "email=" + email.replace("@", "%40") + "&password=Secret-42");
        // Because redirects are not followed, a successful sign-in answers 302, and its Location
        // holds the app's redirect URI with the code.
        assertEquals(302, signIn.getResponseCode());
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(signIn.getHeaderField("Location")));

        // create is enough for the receiver: it forwards the redirect as a new Intent to the
        // management activity, captured on the next line.
        Robolectric.buildActivity(RedirectUriReceiverActivity.class, redirect).create();
        // The management activity is paused before onNewIntent, as on a real return from the
        // browser. On resume it starts LoginActivity with the response.
        controller.pause().newIntent(shadowOf(app).getNextStartedActivity()).resume();
        LoginActivity relaunched = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The token exchange runs after this launch. Waiting until the screen is finishing covers
        // both the success case and the refused case.
        TestSupport.idleUntil("the token exchange", relaunched::isFinishing);
        return relaunched;
    }

    /**
     * The state as the screen stored it, read through its view model's preferences: lifecycle's
     * view model factory keeps the Application of the first test that made one.
     */
    private static AuthState storedState(LoginActivity login) {
        String stored = login.getLoginViewModel().authStateSource.preferences.authState.get();
        try {
            // With nothing stored, "{}" gives an empty AuthState whose tokens are null.
            return AuthState.jsonDeserialize(stored == null ? "{}" : stored);
        } catch (org.json.JSONException e) {
            // A stored state that is not valid JSON fails the test rather than reading as empty.
            throw new AssertionError(e);
        }
    }

    private static HttpURLConnection post(String url, String type, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so the 302 and its Location header can be read.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", type);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request before the connection is returned, so
        // callers can read the status and headers at once.
        connection.getResponseCode();
        return connection;
    }
}
