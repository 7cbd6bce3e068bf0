/*
 * Serves four roles, selected by the kind each constructor sets. Kinds 0 and 1 validate their
 * strings up front and build a notification on the trip info channel with a title, long text,
 * colour and tap intent. Kind 0 opens the main activity at a trip destination and adds an action
 * button. Kind 1 reads a push payload bundle and opens either a deep link through the redirect
 * activity or a dialog. Kind 3 passes connection failures to the connection manager's handler and
 * to the client registered under its key. Kind 2 only stores a size, a ratio and a text source.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import de.braberio.activity.MainActivity;
import de.braberio.activity.MainActivityIntents;
import de.braberio.deeplink.ui.RedirectActivity;

import j$.util.Objects;

import java.util.LinkedHashMap;

/**
 * Builds trip notifications ({@link #kind} 0: trip cancellation, 1: push payload) and also serves as
 * connection failure callback ({@link #kind} 3) and size holder ({@link #kind} 2).
 */
public final class TripNotificationBuilder implements NotificationFactory, FailureHandler {
    /**
     * content holds the body text for kinds 0 and 1, the ConnectionKey for kind 3 and a SizeHolder
     * for kind 2.
     */
    public final Object content;
    /**
     * headers holds the title string for kinds 0 and 1, the ClientConnection for kind 3 and the
     * TextSource for kind 2.
     */
    public final Object headers;
    /**
     * For kinds 0 and 1 this holds the third constructor string. Its hash is both the notification
     * id and the pending intent request code.
     */
    public Object message;
    /**
     * Holds the trip id string for kind 0 and the extras bundle for kind 1.
     */
    public Object title;
    /**
     * Holds the router for kinds 0 and 1, the ConnectionManager for kind 3 and a HandlerHolder for
     * kind 2.
     */
    public final Object cancellationAlertOnce;

    /**
     * Passed to setFlag(16, ...) on every built notification. The kind 0 and kind 1 constructors
     * set it to true.
     */
    public boolean scroll;
    public final int kind;

    /**
     * Kind 0 constructor: all four strings must be non-blank, checked in order. Otherwise
     * failRequirement is called, and throw null stops construction before scroll is set.
     */
    public TripNotificationBuilder(String magicLinkData, String classData, String balanceUpdateOutsideBookings,
            String balanceAmount, TripRouter integration) {
        this.kind = 0;
        this.headers = magicLinkData;
        this.content = classData;
        this.message = balanceUpdateOutsideBookings;
        this.title = balanceAmount;
        this.cancellationAlertOnce = integration;
        if (StringChecks.isBlank(magicLinkData)) {
            Errors.failRequirement("Failed requirement.");
            throw null;
        }
        if (StringChecks.isBlank(classData)) {
            Errors.failRequirement("Failed requirement.");
            throw null;
        }
        if (StringChecks.isBlank(balanceUpdateOutsideBookings)) {
            Errors.failRequirement("Failed requirement.");
            throw null;
        }
        if (StringChecks.isBlank(balanceAmount)) {
            Errors.failRequirement("Failed requirement.");
            throw null;
        }
        this.scroll = true;
    }

    /**
     * Does not act on the failure here; it posts a ConnectionResultTask (selector 11, this
     * builder, the result) to the manager's handler.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        ConnectionResultTask task = new ConnectionResultTask(11, this, result);
        ((ConnectionManager) cancellationAlertOnce).handler.post(task);
    }

    @Override
    public NotificationBuilder buildNotification(Context context) {
        int kind = this.kind;
        Object cancellationAlertOnce = this.cancellationAlertOnce;
        Object content = this.content;
        Object headers = this.headers;
        switch (kind) {
            case 0:
                {
                    // For kind 0, title holds the trip id and message the booking id. The booking
                    // id's hash keys both the main activity intent and the pending intent request
                    // code.
                    TripRouter router = (TripRouter) cancellationAlertOnce;
                    String tripId = (String) this.title;
                    String bookingId = (String) this.message;
                    int hashCode = bookingId.hashCode();
                    int initMarker = MainActivity.initMarker;
                    Intent intent = MainActivityIntents.createIntent(context, new TripDestination(tripId), hashCode)
                            .setFlags(268468224);
                    PendingIntent activity = PendingIntent.getActivity(context, bookingId.hashCode(), intent, 201326592);
                    NotificationBuilder notificationBuilder = new NotificationBuilder(context,
                            NotificationChannelType.TRIP_INFO.getChannelId());
                    int icon = NotificationDrawables.ic_stat_notify_icon;
                    notificationBuilder.notification.icon = icon;
                    // Title and text both pass through sanitize. The text is used twice, as the
                    // collapsed content and as the long text style.
                    notificationBuilder.contentTitle = NotificationBuilder.sanitize((String) headers);
                    String text = (String) content;
                    notificationBuilder.contentText = NotificationBuilder.sanitize(text);
                    LongTextStyle style = new LongTextStyle();
                    style.text = NotificationBuilder.sanitize(text);
                    notificationBuilder.setStyle(style);
                    notificationBuilder.setSound(RingtoneManager.getDefaultUri(2));
                    notificationBuilder.contentIntent = activity;
                    notificationBuilder.setFlag(16, scroll);
                    notificationBuilder.color = context.getColor(ThemeColors.flix_primary);
                    notificationBuilder.priority = 1;
                    // The action button reuses the same pending intent as a tap on the
                    // notification.
                    notificationBuilder.addAction(0, activity,
                            context.getString(TicketStrings.cancellation_notification_action));
                    return notificationBuilder;
                }
            // Every kind other than 0 lands here; for kind 1, title holds the push payload bundle.
            default:
                {
                    NotificationBuilder notificationBuilder = new NotificationBuilder(context,
                            NotificationChannelType.TRIP_INFO.getChannelId());
                    int icon = NotificationDrawables.ic_stat_notify_icon;
                    notificationBuilder.notification.icon = icon;
                    notificationBuilder.contentTitle = NotificationBuilder.sanitize((String) headers);
                    String text = (String) content;
                    notificationBuilder.contentText = NotificationBuilder.sanitize(text);
                    LongTextStyle style = new LongTextStyle();
                    style.text = NotificationBuilder.sanitize(text);
                    notificationBuilder.setStyle(style);
                    DialogRouter router = (DialogRouter) cancellationAlertOnce;
                    Bundle extras = (Bundle) this.title;
                    // Without a type key no intent is built, and intent stays null.
                    boolean hasType = extras.containsKey("type");
                    Intent intent = null;
                    if (hasType) {
                        String type = extras.getString("type");
                        // A deeplink type needs a non-blank url, which the redirect activity then
                        // receives as the intent data. A missing or blank url is reported and
                        // leaves intent null.
                        if (Checks.areEqual(type, "deeplink")) {
                            String url = extras.getString("url");
                            if (url != null && !StringChecks.isBlank(url)) {
                                int initMarker = RedirectActivity.initMarker;
                                intent = new Intent(context, RedirectActivity.class).setData(Uri.parse(url))
                                        .addFlags(335577088);
                            } else {
                                LinkedHashMap reporters = ErrorReporter.reporters;
                                ErrorReporter.report(new IllegalArgumentException("Missing url"));
                            }
                        } else if (Checks.areEqual(type, "dialog")) {
                            intent = DialogRouter.createIntent(context, extras);
                        } else {
                            LinkedHashMap reporters = ErrorReporter.reporters;
                            ErrorReporter.report(new IllegalArgumentException(TextConcat.concat("Unknown type: ", type)));
                        }
                    }
                    // requireNonNull throws NullPointerException when no branch built an intent,
                    // after any error report above.
                    Objects.requireNonNull(intent);
                    PendingIntent activity = PendingIntent.getActivity(context, ((String) this.message).hashCode(), intent,
                            201326592);
                    notificationBuilder.contentIntent = activity;
                    notificationBuilder.color = context.getColor(ThemeColors.flix_primary);
                    notificationBuilder.setFlag(16, scroll);
                    return notificationBuilder;
                }
        }
    }

    /**
     * Looks up the managed client registered under this builder's key; a failure for an
     * unregistered key is dropped.
     */
    public void deliverConnectionFailure(ConnectionResult result) {
        ManagedClient client = (ManagedClient) ((ConnectionManager) cancellationAlertOnce).clientsByKey
                .get((ConnectionKey) content);
        if (client != null) {
            client.handleFailure(result);
        }
    }

    /**
     * Both branches return the hash of message, the same value used as request code. For example,
     * two payloads with equal message strings share one id.
     */
    @Override
    public int getId() {
        switch (kind) {
            case 0:
                return ((String) message).hashCode();
            default:
                return ((String) message).hashCode();
        }
    }

    /**
     * Kind 3 constructor: requires a non-null manager and stores the connection and key, leaving
     * the notification fields null.
     */
    public TripNotificationBuilder(ConnectionManager manager, ClientConnection connection, ConnectionKey key) {
        this.kind = 3;
        Objects.requireNonNull(manager);
        this.cancellationAlertOnce = manager;
        this.message = null;
        this.title = null;
        this.scroll = false;
        this.headers = connection;
        this.content = key;
    }

    /**
     * Kind 1 constructor: checks the three strings the same way as kind 0 but does not check the
     * bundle.
     */
    public TripNotificationBuilder(String magicLinkData, String classData, String balanceUpdateOutsideBookings,
            Bundle extras, DialogRouter integration) {
        this.kind = 1;
        this.headers = magicLinkData;
        this.content = classData;
        this.message = balanceUpdateOutsideBookings;
        this.title = extras;
        this.cancellationAlertOnce = integration;
        if (StringChecks.isBlank(magicLinkData)) {
            Errors.failRequirement("Failed requirement.");
            throw null;
        }
        if (StringChecks.isBlank(classData)) {
            Errors.failRequirement("Failed requirement.");
            throw null;
        }
        if (StringChecks.isBlank(balanceUpdateOutsideBookings)) {
            Errors.failRequirement("Failed requirement.");
            throw null;
        }
        this.scroll = true;
    }

    /**
     * Kind 2 constructor: the size is wrapped twice, in SizeHolder and in HandlerHolder, and the
     * ratio goes into message; scroll keeps its default false.
     */
    public TripNotificationBuilder(int avatarSize, float ratio, TextSource textSource) {
        this.kind = 2;
        this.headers = textSource;
        this.content = new SizeHolder(avatarSize);
        this.message = new RatioHolder(ratio);
        this.cancellationAlertOnce = new HandlerHolder(avatarSize);
    }
}
