package ui;

/**
 * Shows and clears the error states of form fields and lists.
 */
public final class ErrorViewUtils {

    private ErrorViewUtils() {
    }

    // Home, trips and check-in
    /** Marks a form field as wrong (red frame) or clears the mark. */
    public static void setErrorState(boolean error, android.widget.EditText field) {
        field.setBackgroundResource(error ? com.bravatro.mobile.consumer.R.drawable.text_field_red
                : com.bravatro.mobile.consumer.R.drawable.text_field);
    }


    // Booking and purchase

    // Rewards and sign-in

    // Reminders and push
}
