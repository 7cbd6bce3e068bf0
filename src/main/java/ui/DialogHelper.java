package ui;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

/**
 * Builds and shows the app's dialogs.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    // Home, trips and check-in

    // Booking and purchase
    /**
     * A message with a dismiss button (yes) and, when proceed is given, a button (proceedTo) that
     * runs it.
     */
    public static AlertDialog showMessageDialog(Context context, String title, String message, String proceedTo, String yes,
                                                boolean cancelable, DialogInterface.OnClickListener proceed) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setNegativeButton(yes, null);
        if (proceed != null) {
            builder.setPositiveButton(proceedTo, proceed);
        }
        return builder.show();
    }

    /** A message with a positive and, when its label is given, a negative button. */
    public static AlertDialog showDialog(Context context, String title, CharSequence message, String positive, String negative,
                                         boolean cancelable, DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive, positiveListener);
        if (negative != null) {
            builder.setNegativeButton(negative, negativeListener);
        }
        return builder.show();
    }

    public static AlertDialog showTwoButtonDialog(Context context, String title, CharSequence message, String positive, String negative,
                                                  boolean cancelable, DialogInterface.OnClickListener positiveListener,
                                                  DialogInterface.OnClickListener negativeListener) {
        return showDialog(context, title, message, positive, negative, cancelable, positiveListener, negativeListener);
    }

    // Rewards and sign-in

    // Reminders and push
}
