package navigation;

import android.content.DialogInterface;

/**
 * An activity that shows a screen's loading overlay for it.
 */
public interface DialogHost {

    void showTitledLoading(String accessibility, String title, DialogInterface.OnCancelListener listener);

    void showCancelableLoading(DialogInterface.OnCancelListener listener);

    void hideLoadingView();

    // The same overlay under the names the booking screens call.
    default void showCancelableDialog(DialogInterface.OnCancelListener listener) {
        showCancelableLoading(listener);
    }

    default void showCancelableMessage(String title, String message, DialogInterface.OnCancelListener listener) {
        showTitledLoading(title, message, listener);
    }

    default void dismissDialog() {
        hideLoadingView();
    }

    /** Leaves the screen shown, as back does. */
    void navigateBack();

    /** Shows the sign-in page, with args as its arguments (may be null). */
    void showLogin(android.os.Bundle args);

    /** The member has signed in on the sign-in page this host shows. */
    void onLoginComplete();

    /** The sign-in failed: nobody stays signed in. */
    void onLoginReset(android.os.Bundle args);
}
