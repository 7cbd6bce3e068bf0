/*
 * Lets the presenter read the entered fields and the remember-me box, show or clear field and form
 * errors, report events, and learn which screen opened sign-in.
 */
package memberlogin;

import androidx.fragment.app.FragmentActivity;

/**
 * The member sign-in screen, as MemberLoginPresenter reads and updates it.
 */
public interface MemberLoginView {

    FragmentActivity getActivity();

    void showToast(String msg, int duration);

    void showErrorMessage(String error);

    void showErrorMessageRes(int resId);

    void clearErrorMessage();

    void showUsernameError(int resId);

    void clearUsernameError();

    void showPasscodeError(int resId);

    void clearPasscodeError();

    void showUsernameAndPasscodeErrors();

    void trackEvent(String event);

    void onLoginComplete();

    void resetLoginState();

    void refreshDrawer();

    void fillUsername(String username);

    String getUsername();

    String getPasscode();

    boolean isRememberMeChecked();

    void onLoginDone();

    /**
     * The presenter always passes 2 here.
     */
    void openPaymentDetails(int quoteOptionId);

    boolean isFromConfirmItinerary();

    boolean isFromPaymentDetail();

    boolean isFromBookATrip();
}
