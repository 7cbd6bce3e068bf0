/*
 * Lets SignUpPresenter read each form field as text, mark or clear an error per field and a
 * form-wide banner, and move the user on. The presenter clears and checks the fields in form order
 * and calls scrollToFirstError after the marks are set; buildSignUpRequest is called only once the
 * form passes.
 */
package signup;

import androidx.fragment.app.FragmentActivity;

import model.SignUpRequest;

/**
 * The rewards sign-up form, as SignUpPresenter reads and marks it.
 */
public interface SignUpView {

    FragmentActivity getActivity();

    void scrollToFirstError();

    void showMessage(String message, int length);

    void goBack();

    void finishSignUp();

    void openLogin();

    /**
     * Apart from getState, these text getters are read with isEmpty, length or matches at once, so
     * they must not return null.
     */
    String getFirstName();

    String getLastName();

    /**
     * Expected as MM/DD/YYYY with two-digit month and day, e.g. 03/07/1985.
     */
    String getDob();

    String getAddress1();

    String getCity();

    /**
     * May return null; the presenter treats null as empty.
     */
    String getState();

    String getZipCode();

    String getPhone();

    String getEmail();

    String getConfirmEmail();

    String getPassword();

    String getConfirmPassword();

    boolean isRewardTermsChecked();

    SignUpRequest buildSignUpRequest();

    void clearErrors();

    void showSignUpErrorMessage(String message);

    void showSignUpError(int msgId);

    void hideSignUpError();

    void clearFirstNameError();

    void showFirstNameError(int msgId);

    void clearLastNameError();

    void showLastNameError(int msgId);

    void clearDobError();

    void showDobError(int msgId);

    void clearAddress1Error();

    void showAddress1Error(int msgId);

    void clearCityError();

    void showCityError(int msgId);

    void clearStateError();

    void showStateError(int msgId);

    void clearZipError();

    void showZipError(int msgId);

    void clearPhoneError();

    void showPhoneError(int msgId);

    void clearEmailError();

    void showEmailError(int msgId);

    void clearConfirmEmailError();

    void showConfirmEmailError(int msgId, boolean setEmailError);

    void clearPasswordError();

    void showPasswordError(int msgId);

    void clearConfirmPasswordError();

    void showConfirmPasswordError(int msgId, boolean setPasswordError);

    void clearRewardTermsError();

    void showRewardTermsError(int msgId);
}
