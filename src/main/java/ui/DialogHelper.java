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
    /** An alert with the title (0 for none), message and one OK button with the listener. */
    public static AlertDialog showMessage(Context context, int titleRes, int messageRes,
                                          DialogInterface.OnClickListener listener, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, listener).setCancelable(cancelable);
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        return builder.show();
    }

    public static AlertDialog showMessage(Context context, int titleRes, int messageRes) {
        return showMessage(context, titleRes, messageRes, null, true);
    }

    public static AlertDialog showDialog(Context context, int titleRes, int messageRes) {
        return showMessage(context, titleRes, messageRes, null, true);
    }

    /** Two buttons; either listener may be null, which only closes the dialog. */
    public static AlertDialog show(Context context, String title, String message, String positive, String negative,
                                   boolean cancelable, DialogInterface.OnClickListener positiveListener,
                                   DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(positive, positiveListener).setNegativeButton(negative, negativeListener).show();
    }

    public static AlertDialog showConfirmation(Context context, String title, String message, String yes, String no,
                                               boolean cancelable, DialogInterface.OnClickListener yesListener,
                                               DialogInterface.OnClickListener noListener) {
        return show(context, title, message, yes, no, cancelable, yesListener, noListener);
    }

    /** An information dialog whose one button (buttonText) runs the listener. */
    public static AlertDialog showDialog(Context context, String title, String message, String trackingName,
                                         String buttonText, boolean cancelable, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(buttonText, listener).show();
    }


    // Booking and purchase

    // Rewards and sign-in

    // Reminders and push
}
