/*
 * Screen operations that ForgotLoginPresenter calls. messageId arguments are string resource ids,
 * and getEmail returns the typed text untrimmed.
 */
package com.bravatro.mobile.consumer.rewards.forgotlogin;

/**
 * The forgot-login screen, as ForgotLoginPresenter drives it.
 */
public interface ForgotLoginView {

    void setupFonts();

    void showCallError();

    String getEmail();

    void showResetSuccess(int messageId);

    void hideResetSuccess();

    void showResetError(int messageId);

    void clearResetError();

    void navigateToSignIn();

    void showProgress();

    void hideProgress();
}
