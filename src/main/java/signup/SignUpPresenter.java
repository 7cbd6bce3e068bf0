/*
 * Drives the rewards sign-up form along one path: signUp validates every field in the view, sends
 * the built request to the sign-up endpoint, and on success signs in with the same e-mail and
 * password, then hands the member to AccountSession and the shared parameters. The signingUp flag,
 * set once validation passes, keeps a second tap from sending a duplicate request while one is
 * out. Each callback checks the view first, because detachView may have cleared it while the
 * network was busy. The phone and zip rules are switched by setters and both default to strict.
 */
package signup;

import android.content.Context;
import android.util.Patterns;

import com.bravatro.mobile.consumer.EsbApiService;
import com.bravatro.mobile.consumer.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import account.LoginService;
import analytics.Analytics;
import api.ApiCallback;
import api.ApiResponse;
import auth.LoginResponse;
import model.AppParameters;
import model.SignUpRequest;
import navigation.Navigator;
import requests.LoginRequestFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import session.AccountSession;
import session.SessionData;
import ui.MoneyFormatter;

/**
 * Joins a guest to rewards: checks the form, has the server create the account (an e-mail address
 * can join once), signs the new member in and welcomes them on the joined page.
 */
public class SignUpPresenter {

    private static final int MIN_PASSWORD_LENGTH = 6;

    private final Context context;
    private final EsbApiService esbApiService;
    private final LoginService loginService;
    private final Analytics analytics;
    private final AccountSession accountSession;

    /**
     * Null between detachView and the next attachView.
     */
    private SignUpView view;
    /**
     * Receives the new member after sign-in; left null, that step is skipped.
     */
    private AppParameters session;
    private boolean phoneFormatEnabled = true;
    private boolean usAddressValidation = true;
    /**
     * True from a passed validation until the server refuses the sign-up, the call fails, or the
     * follow-up sign-in answers; while true, signUp does nothing.
     */
    private boolean signingUp;

    public SignUpPresenter(Context context, EsbApiService esbApiService, LoginService loginService,
                           Analytics analytics, AccountSession accountSession) {
        this.context = context;
        this.esbApiService = esbApiService;
        this.loginService = loginService;
        this.analytics = analytics;
        this.accountSession = accountSession;
    }

    public void attachView(SignUpView view) {
        this.view = view;
        // Clearing the flag lets a new view submit, since a response that arrives while no view is
        // attached returns without clearing it.
        signingUp = false;
    }

    public void detachView() {
        view = null;
    }

    public void setSession(AppParameters session) {
        this.session = session;
    }

    /** On for the US, Canada and Mexico: ten digits. */
    public void setPhoneFormatEnabled(boolean phoneFormatEnabled) {
        this.phoneFormatEnabled = phoneFormatEnabled;
    }

    /** On for the US: a five-digit zip code. */
    public void setUsAddressValidation(boolean usAddressValidation) {
        this.usAddressValidation = usAddressValidation;
    }

    public void signUp() {
        if (signingUp) {
            return;
        }
        // Validation runs before the flag is set, so a form with errors never blocks the next tap.
        if (!validate()) {
            view.scrollToFirstError();
            return;
        }
        // Built once and kept, so the later sign-in uses exactly the e-mail and password that were
        // sent.
        final SignUpRequest request = view.buildSignUpRequest();
        signingUp = true;
        esbApiService.signUp(MoneyFormatter.getGpid(context), request).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // The form may have closed while the call was out; then nothing is shown.
                if (view == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    analytics.trackEvent("Road Rewards Sign-Up Complete");
                    signIn(request.getEmail(), request.getPassword());
                } else {
                    signingUp = false;
                    // A 409 is reported as the e-mail being taken, on both the e-mail field and
                    // the banner.
                    if (response.code() == 409) {
                        view.showEmailError(R.string.signup_email_taken);
                        view.showSignUpError(R.string.signup_email_taken);
                        view.scrollToFirstError();
                    } else {
                        view.showSignUpError(R.string.signup_failed);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Cleared before the view check, so a network failure unlocks the form even when
                // no view is attached.
                signingUp = false;
                if (view != null) {
                    view.showSignUpError(R.string.signup_failed);
                }
            }
        });
    }

    /** The new member signs in with the details just chosen; should that fail, on the sign-in page. */
    private void signIn(String email, final String password) {
        loginService.login(MoneyFormatter.getGpid(context), LoginRequestFactory.create(email, password),
                new ApiCallback<ApiResponse<LoginResponse>>() {
                    @Override
                    public void onResponse(ApiResponse<LoginResponse> result) {
                        signingUp = false;
                        if (view == null) {
                            return;
                        }
                        // A missing body and a body without data both count as a failed sign-in.
                        if (result.body() == null || result.body().getData() == null) {
                            view.openLogin();
                            return;
                        }
                        // With remember false, AccountSession stores an empty password and expiry,
                        // so the next launch does not sign in again.
                        SessionData member = accountSession.signIn(analytics, result.body().getData(), password, false);
                        if (session != null) {
                            session.setRewardsMember(member);
                        }
                        view.finishSignUp();
                        Navigator.navigate(view.getActivity(), "MyRewardsJoined", 2);
                    }
                });
    }

    /** Marks every field in error; true when there is none. */
    private boolean validate() {
        // Each field's old error is cleared just before its own check, and no check stops the
        // rest, so one tap marks every failing field at once.
        view.clearErrors();
        view.hideSignUpError();
        boolean valid = true;

        view.clearFirstNameError();
        if (view.getFirstName().isEmpty()) {
            view.showFirstNameError(R.string.signup_first_name_required);
            valid = false;
        }
        view.clearLastNameError();
        if (view.getLastName().isEmpty()) {
            view.showLastNameError(R.string.signup_last_name_required);
            valid = false;
        }
        view.clearDobError();
        if (!isPastDate(view.getDob())) {
            view.showDobError(R.string.signup_dob_invalid);
            valid = false;
        }
        view.clearAddress1Error();
        if (view.getAddress1().isEmpty()) {
            view.showAddress1Error(R.string.signup_address_required);
            valid = false;
        }
        view.clearCityError();
        if (view.getCity().isEmpty()) {
            view.showCityError(R.string.signup_city_required);
            valid = false;
        }
        view.clearStateError();
        if (view.getState() == null || view.getState().isEmpty()) {
            view.showStateError(R.string.signup_state_required);
            valid = false;
        }
        view.clearZipError();
        String zip = view.getZipCode();
        // With US validation the zip must be exactly five digits, so 12345 passes and 12345-6789
        // fails; otherwise any non-empty text passes.
        if (usAddressValidation ? !zip.matches("\\d{5}") : zip.isEmpty()) {
            view.showZipError(R.string.signup_zip_invalid);
            valid = false;
        }
        view.clearPhoneError();
        // Non-digits are stripped first: (555) 123-4567 leaves 5551234567, ten digits, which
        // passes the strict check; otherwise any digit at all passes.
        String digits = view.getPhone().replaceAll("\\D", "");
        if (phoneFormatEnabled ? digits.length() != 10 : digits.isEmpty()) {
            view.showPhoneError(R.string.signup_phone_invalid);
            valid = false;
        }
        view.clearEmailError();
        view.clearConfirmEmailError();
        if (!Patterns.EMAIL_ADDRESS.matcher(view.getEmail()).matches()) {
            view.showEmailError(R.string.signup_email_invalid);
            valid = false;
        } else if (!view.getEmail().equalsIgnoreCase(view.getConfirmEmail())) {
            view.showConfirmEmailError(R.string.signup_email_mismatch, true);
            valid = false;
        }
        view.clearPasswordError();
        view.clearConfirmPasswordError();
        // Length is checked first; the confirmation must then match exactly, case included.
        if (view.getPassword().length() < MIN_PASSWORD_LENGTH) {
            view.showPasswordError(R.string.signup_password_short);
            valid = false;
        } else if (!view.getPassword().equals(view.getConfirmPassword())) {
            view.showConfirmPasswordError(R.string.signup_password_mismatch, true);
            valid = false;
        }
        view.clearRewardTermsError();
        if (!view.isRewardTermsChecked()) {
            view.showRewardTermsError(R.string.signup_terms_required);
            valid = false;
        }
        return valid;
    }

    /** A real MM/DD/YYYY date before today. */
    private static boolean isPastDate(String text) {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        // Strict parsing rejects impossible dates such as 02/30/1990 instead of rolling them into
        // March.
        format.setLenient(false);
        try {
            Date date = format.parse(text);
            // parse reads only a leading date and accepts one-digit fields, so the length check
            // turns away 1/5/1990 and 01/05/1990x; a future date fails the before check.
            return text.length() == 10 && date.before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
