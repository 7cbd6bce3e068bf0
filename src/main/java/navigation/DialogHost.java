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

    // Rewards and sign-in

    // Reminders and push
}
