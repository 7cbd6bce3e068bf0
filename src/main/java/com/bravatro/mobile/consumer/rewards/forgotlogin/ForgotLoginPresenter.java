/*
 * Drives the forgot-login screen through a ForgotLoginView. start resets the screen, a call tap
 * opens the phone dialer on a fixed customer-service number, and a password tap checks the typed
 * e-mail and posts it to the ESB password-reset call. attachView must come before start or any
 * tap, because those use view directly. detachView clears it, and the reset callbacks then do
 * nothing.
 */
package com.bravatro.mobile.consumer.rewards.forgotlogin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;

import com.bravatro.mobile.consumer.EsbApiService;
import com.bravatro.mobile.consumer.GreyhoundApplication;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.services.model.esb.responses.EsbResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.MoneyFormatter;

/**
 * The forgot-login screen: a forgotten member id is a call to customer service; a forgotten
 * password is a reset e-mail that the server sends to a member's known address.
 */
public class ForgotLoginPresenter {

    /**
     * A tel: URI, which ACTION_DIAL opens in the dialer with the number filled in but not yet
     * called.
     */
    private static final String CUSTOMER_SERVICE = "tel:18005550100";

    private final Context context;
    private ForgotLoginView view;

    public ForgotLoginPresenter(Context context) {
        this.context = context;
    }

    public void attachView(ForgotLoginView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void start() {
        view.setupFonts();
        view.navigateToSignIn();
        view.hideProgress();
        view.hideResetSuccess();
    }

    public void onCallTapped() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(CUSTOMER_SERVICE));
        // Needed because context may be a non-Activity context, which cannot start an activity
        // outside a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no app handles dialing, as on devices without telephony, startActivity would throw,
        // so an error is shown instead.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            view.showCallError();
            return;
        }
        context.startActivity(intent);
    }

    public void onRetrievePasswordTapped() {
        String email = view.getEmail().trim();
        // Hides a success message left from an earlier request before the new result arrives.
        view.hideResetSuccess();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view.showResetError(R.string.forgot_password_email_invalid);
            return;
        }
        view.clearResetError();
        view.showProgress();
        Map<String, String> request = new HashMap<>();
        request.put("email", email);
        EsbApiService service = ((GreyhoundApplication) context.getApplicationContext()).getAppComponent().get(EsbApiService.class);
        service.requestPasswordReset(MoneyFormatter.getGpid(context), request).enqueue(new Callback<EsbResponse<Object>>() {
            @Override
            public void onResponse(Call<EsbResponse<Object>> call, Response<EsbResponse<Object>> response) {
                // The screen may have detached while the request was in flight, and touching the
                // null view would crash.
                if (view == null) {
                    return;
                }
                view.hideProgress();
                if (response.isSuccessful()) {
                    view.showResetSuccess(R.string.forgot_password_sent);
                } else if (response.code() == 404) {
                    view.showResetError(R.string.forgot_password_unknown_email);
                } else {
                    view.showResetError(R.string.forgot_password_failed);
                }
            }

            @Override
            public void onFailure(Call<EsbResponse<Object>> call, Throwable t) {
                if (view == null) {
                    return;
                }
                view.hideProgress();
                view.showResetError(R.string.forgot_password_failed);
            }
        });
    }
}
