package ui;

import android.view.View;
import android.widget.TextView;

/**
 * Shows and clears the error states of form fields and lists.
 */
public final class ErrorViewUtils {

    private ErrorViewUtils() {
    }

    /** Marks a form field as wrong (red frame) or clears the mark. */
    public static void setErrorState(boolean error, android.widget.EditText field) {
        field.setBackgroundResource(error ? com.bravatro.mobile.consumer.R.drawable.text_field_red
                : com.bravatro.mobile.consumer.R.drawable.text_field);
    }

    /** Shows the error under the field and marks the field. */
    public static void showFieldError(int message, View field, TextView errorText) {
        setErrorState(true, field);
        showError(message, errorText);
    }

    public static void showError(int message, View field, TextView errorText) {
        showFieldError(message, field, errorText);
    }

    public static void clearFieldError(View field, TextView errorText) {
        setErrorState(false, field);
        hideError(errorText);
    }

    public static void clearError(View field, TextView errorText) {
        clearFieldError(field, errorText);
    }

    public static void showErrorText(int message, TextView errorText) {
        showError(message, errorText);
    }

    public static void hideErrorView(TextView errorText) {
        hideError(errorText);
    }

    /** Enables a field and shows it as usable, or disables and greys it. */
    public static void setViewEnabled(boolean enabled, View view) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : 0.5f);
    }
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
}
