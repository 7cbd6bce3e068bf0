package navigation;

import android.content.DialogInterface;

/**
 * An activity that shows a screen's loading overlay for it.
 */
public interface DialogHost {

    void showTitledLoading(String accessibility, String title, DialogInterface.OnCancelListener listener);

    void showCancelableLoading(DialogInterface.OnCancelListener listener);

    void hideLoadingView();

    // Home, trips and check-in

    // Booking and purchase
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

    // Rewards and sign-in

    // Reminders and push
}
