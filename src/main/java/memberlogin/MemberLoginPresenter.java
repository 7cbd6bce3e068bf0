/*
 * Handles the sign-in screen's actions through the view interface. The presenter checks the input,
 * sends a single login request at a time, and on success stores the member in the account session,
 * sets the analytics account and routes onward. The view can be detached while the request is
 * running, and the answer is then dropped. start reads the remembered username from the session
 * store.
 */
package memberlogin;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.bravatro.mobile.consumer.R;

import account.LoginService;
import analytics.Analytics;
import analytics.SessionStore;
import api.ApiCallback;
import api.ApiResponse;
import auth.LoginResponse;
import model.AppParameters;
import navigation.Navigator;
import requests.LoginRequestFactory;
import session.AccountSession;
import ui.MoneyFormatter;

/**
 * Signs a member in from the sign-in screen: checks the e-mail and password, asks the server, keeps
 * the member (remembered for the next launch when "remember me" is ticked), then goes on where the
 * sign-in was opened from: the payment details mid-booking, else back to the host.
 */
public class MemberLoginPresenter {

    private final Context context;
    private final LoginService loginService;
    private final Analytics analytics;
    private final AccountSession accountSession;
    private final SessionStore sessionStore;

    private MemberLoginView view;
    private AppParameters bookingData;
    /**
     * Set while a request is running so that repeated taps send only one request. It is cleared
     * when the answer arrives and also by start.
     */
    private boolean loggingIn;

    public MemberLoginPresenter(Context context, LoginService loginService, Analytics analytics,
                                AccountSession accountSession, SessionStore sessionStore) {
        this.context = context;
        this.loginService = loginService;
        this.analytics = analytics;
        this.accountSession = accountSession;
        this.sessionStore = sessionStore;
    }

    public void attachView(MemberLoginView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void setBookingData(AppParameters bookingData) {
        this.bookingData = bookingData;
    }

    /** Fills in the e-mail of a remembered member. */
    public void start() {
        loggingIn = false;
        String username = sessionStore.getCredentials().getUsername();
        // parseBoolean turns anything except "true" (ignoring case), null included, into false, so
        // the e-mail is filled in only when that stored value is true and a username is saved.
        if (Boolean.parseBoolean(MoneyFormatter.getPref(context, "remember_v30902")) && !TextUtils.isEmpty(username)) {
            view.fillUsername(username);
        }
    }

    public void onForgotPasswordClicked() {
        view.trackEvent("Forgot Password");
        Navigator.navigate(view.getActivity(), "ForgotLoginDetails", 2, null);
    }

    public void onLoginClicked() {
        if (loggingIn) {
            return;
        }
        view.clearErrorMessage();
        view.clearUsernameError();
        view.clearPasscodeError();
        // The e-mail is trimmed but the password is used exactly as typed.
        final String username = view.getUsername().trim();
        final String password = view.getPasscode();
        // When both fields are empty, one combined error is shown and no per-field messages.
        if (username.isEmpty() && password.isEmpty()) {
            view.showUsernameAndPasscodeErrors();
            view.showErrorMessageRes(R.string.signin_fields_required);
            return;
        }
        // Every check runs before returning, so a bad e-mail and an empty password are both marked
        // at the same time.
        boolean valid = true;
        if (username.isEmpty()) {
            view.showUsernameError(R.string.signin_email_required);
            valid = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(username).matches()) {
            view.showUsernameError(R.string.signin_email_invalid);
            valid = false;
        }
        if (password.isEmpty()) {
            view.showPasscodeError(R.string.signin_password_required);
            valid = false;
        }
        if (!valid) {
            return;
        }
        // The checkbox is read now, so the choice made at submit time is used even if it changes
        // while the request is running.
        final boolean remember = view.isRememberMeChecked();
        loggingIn = true;
        view.trackEvent("Sign In");
        loginService.login(MoneyFormatter.getGpid(context), LoginRequestFactory.create(username, password),
                new ApiCallback<ApiResponse<LoginResponse>>() {
                    @Override
                    public void onResponse(ApiResponse<LoginResponse> result) {
                        // Cleared before the view check, so a later screen can sign in again even
                        // after this one was detached.
                        loggingIn = false;
                        if (view == null) {
                            return;
                        }
                        // Only a body that carries data counts as success, and the password is
                        // handed on to the session together with the remember flag.
                        if (result.body() != null && result.body().getData() != null) {
                            accountSession.signIn(analytics, result.body().getData(), password, remember);
                            onSignedIn();
                        } else if (result.code() == 0 || result.code() >= 500) {
                            view.showErrorMessageRes(R.string.signin_unavailable);
                        } else {
                            view.resetLoginState();
                            view.showErrorMessageRes(R.string.signin_failed);
                        }
                    }
                });
    }

    /**
     * The account id is set first so that the drawer refresh and the callbacks after it see the
     * member as signed in.
     */
    private void onSignedIn() {
        analytics.setAccountId(accountSession.getAccountId());
        view.refreshDrawer();
        view.onLoginDone();
        // Either flag sends the user on to the payment details; otherwise the view finishes the
        // sign-in itself.
        if (view.isFromConfirmItinerary() || view.isFromPaymentDetail()) {
            // The checkout goes on (or back) to the payment details, entered forward.
            view.openPaymentDetails(2);
        } else {
            view.onLoginComplete();
        }
    }
}
