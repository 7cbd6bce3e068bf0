/*
 * Builds dialogs with the appcompat AlertDialog.Builder and shows them at once, returning the
 * dialog already on screen so callers can keep or dismiss it. Most public methods only forward to
 * one of three builders: showMessage for resource ids, showMessageDialog for a dismiss plus an
 * optional proceed button, and the CharSequence showDialog for a positive plus an optional
 * negative button. A button with a null listener still closes the dialog when tapped.
 */
package ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import android.view.View;

/**
 * Builds and shows the app's dialogs.
 */
public final class DialogHelper {

    /**
     * Everything here is static, so instances are never made.
     */
    private DialogHelper() {
    }

    /** An alert with the title (0 for none), message and one OK button with the listener. */
    public static AlertDialog showMessage(Context context, int titleRes, int messageRes,
                                          DialogInterface.OnClickListener listener, boolean cancelable) {
        // The OK button always closes the dialog; a null listener means a tap does nothing else.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, listener).setCancelable(cancelable);
        // Zero is never a valid resource id, so it means no title.
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        return builder.show();
    }

    /**
     * Cancelable with no listener: back, an outside tap or OK only closes the dialog.
     */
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
        // Eight arguments with a String message resolve to the CharSequence showDialog overload,
        // not to the seven-argument String one, whose fifth parameter is the button text.
        return showDialog(context, title, message, positive, negative, cancelable, positiveListener, negativeListener);
    }

    public static AlertDialog showConfirmation(Context context, String title, String message, String yes, String no,
                                               boolean cancelable, DialogInterface.OnClickListener yesListener,
                                               DialogInterface.OnClickListener noListener) {
        // Same button order: yes is the positive button and no the negative.
        return show(context, title, message, yes, no, cancelable, yesListener, noListener);
    }

    /** An information dialog whose one button (buttonText) runs the listener. */
    public static AlertDialog showDialog(Context context, String title, String message, String trackingName,
                                         String buttonText, boolean cancelable, DialogInterface.OnClickListener listener) {
        // With cancelable false, back and outside taps are ignored, so only the button closes the
        // dialog.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(buttonText, listener).show();
    }

    /** A question with a positive and a negative answer. */
    public static AlertDialog showConfirmDialog(Context context, String title, String message, String positive, String negative,
                                               boolean cancelable, DialogInterface.OnClickListener positiveListener,
                                               DialogInterface.OnClickListener negativeListener) {
        // This resolves to the CharSequence overload by argument count, as in show.
        return showDialog(context, title, message, positive, negative, cancelable, positiveListener, negativeListener);
    }

    /** Asks whether the user likes the app: a like and a dislike answer, each closing the dialog. */
    public static AlertDialog showLoveDialog(Context context, String text, boolean cancelable, final View.OnClickListener like,
                                             final View.OnClickListener dislike) {
        // The title is null, so no title is shown. Both View listeners must be non-null, because
        // each tap calls them without a check, and they are passed a null View.
        return showDialog(context, null, text, context.getString(com.bravatro.mobile.consumer.R.string.love_dialog_like),
                context.getString(com.bravatro.mobile.consumer.R.string.love_dialog_dislike), cancelable,
                (dialog, which) -> like.onClick(null), (dialog, which) -> dislike.onClick(null));
    }
    public static AlertDialog showInfoDialog(Context context, String header, String message, String proceedTo, String dismiss,
                                             boolean cancelable, DialogInterface.OnClickListener proceed) {
        // header, proceedTo and dismiss map to the title, the proceed label and the dismiss label;
        // with proceed null only the dismiss button appears.
        return showMessageDialog(context, header, message, proceedTo, dismiss, cancelable, proceed);
    }

    /** A schedule's pass details and offer references; proceed (labelled contentName) opens more. */
    public static AlertDialog showDetailsDialog(Context context, String title, String passInfo, String contentName,
                                                String offerReferences, boolean cancelable, DialogInterface.OnClickListener proceed) {
        // For example, passInfo "Pass A" with offerReferences "Ref 1" gives "Pass A", a blank
        // line, then "Ref 1". Null or empty references leave passInfo alone.
        String message = offerReferences == null || offerReferences.isEmpty() ? passInfo : passInfo + "\n\n" + offerReferences;
        // The platform OK label is the dismiss button; the contentName button appears only when
        // proceed is non-null.
        return showMessageDialog(context, title, message, contentName, context.getString(android.R.string.ok), cancelable, proceed);
    }

    /** A message from resources (title 0: none) with an OK button that runs listener. */
    public static AlertDialog showMessageDialog(Context context, int title, int message, DialogInterface.OnClickListener listener,
                                                boolean cancelable) {
        // Title 0 means no title here too, because showMessage skips it.
        return showMessage(context, title, message, listener, cancelable);
    }

    public static AlertDialog showResourceDialog(Context context, int title, int message, DialogInterface.OnClickListener listener,
                                                 boolean cancelable) {
        // Same as showMessageDialog with resource ids.
        return showMessage(context, title, message, listener, cancelable);
    }
    /**
     * A message with a dismiss button (yes) and, when proceed is given, a button (proceedTo) that
     * runs it.
     */
    public static AlertDialog showMessageDialog(Context context, String title, String message, String proceedTo, String yes,
                                                boolean cancelable, DialogInterface.OnClickListener proceed) {
        // The dismiss button is the negative one and has no listener, so it only closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setNegativeButton(yes, null);
        // Without proceed, the proceedTo label is ignored and the dialog has one button.
        if (proceed != null) {
            builder.setPositiveButton(proceedTo, proceed);
        }
        return builder.show();
    }

    /** A message with a positive and, when its label is given, a negative button. */
    public static AlertDialog showDialog(Context context, String title, CharSequence message, String positive, String negative,
                                         boolean cancelable, DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener) {
        // The message is a CharSequence, so styled or spanned text keeps its formatting.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive, positiveListener);
        // A null negative label leaves a single button, and negativeListener is then ignored.
        if (negative != null) {
            builder.setNegativeButton(negative, negativeListener);
        }
        return builder.show();
    }

    public static AlertDialog showTwoButtonDialog(Context context, String title, CharSequence message, String positive, String negative,
                                                  boolean cancelable, DialogInterface.OnClickListener positiveListener,
                                                  DialogInterface.OnClickListener negativeListener) {
        // This only forwards to the CharSequence showDialog.
        return showDialog(context, title, message, positive, negative, cancelable, positiveListener, negativeListener);
    }
}
