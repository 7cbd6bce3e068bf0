package ui;

import android.view.View;
import android.widget.TextView;

/**
 * Shows and clears the error states of form fields and lists.
 */
public final class ErrorViewUtils {

    private ErrorViewUtils() {
    }

    // Home, trips and check-in

    // Booking and purchase
    /** Marks a field as invalid (its background shows the activated state) or valid. */
    public static void setErrorState(boolean hasError, View field) {
        if (field != null) {
            field.setActivated(hasError);
        }
    }

    public static void showError(int message, TextView errorText) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }

    public static void hideError(TextView errorText) {
        if (errorText != null) {
            errorText.setVisibility(View.GONE);
        }
    }

    // Rewards and sign-in

    // Reminders and push
}
