/*
 * A single class that plays many unrelated callback roles. The final int kind fixes the role, and
 * the untyped value field holds that role's object, so each method that uses value casts it to the
 * type its role expects. Typed constructors set their own kind and store or build the value. The
 * kind-only constructor creates a container, and the (int, Object) constructor takes both as given
 * with no checks. Only toSnowplowEvent and applyWindowInsets branch on kind themselves. The other
 * methods use value directly, so calling one on an instance of another role fails at the cast.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talsano.surveys.entities.survey.SurveyMessages;
import com.talsano.surveys.entities.survey.questions.SurveyPoint;
import com.talsano.surveys.entities.survey.questions.cta.ButtonCloseCtaSettings;
import com.talsano.surveys.entities.survey.questions.cta.ButtonNextCtaSettings;
import com.talsano.surveys.entities.survey.questions.cta.CtaSettings;
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint;

import de.braberio.connections.ui.autocomplete.city.entity.CitySelectionInSearchMask;
import de.braberio.orders.ui.entity.BrazeUserIdentifiedData;

import j$.util.DesugarCollections;
import j$.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public class TaggedWrapper2 implements Presenter, ContentQueryWrapper, InsetsListener, PermissionResultCallback, NotificationFactory, SuccessObserver, PageChangeListener, ToggleCallback, CancelObserver, FailureObserver, SettingsContinuation, EventMapper {
    /**
     * Final, so an instance never changes role after construction.
     */
    public final int kind;
    /**
     * Its runtime type depends on kind. For example, it is a CountDownLatch for kind 15, or a
     * ContentProviderClient (possibly null) for kind 25.
     */
    public Object value;

    // The wrapped value is chosen by the kind; kind 24 wraps nothing
    public TaggedWrapper2(int kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 9 starts with an empty AtomicReference.
            case 9:
                value = new AtomicReference<>(null);
                return;
            case 15:
                // The count starts at 1, so the first of onSuccess, onFailure or onCanceled
                // releases any waiters, and later count-downs have no further effect.
                value = new CountDownLatch(1);
                return;
            case 18:
                value = new CopyOnWriteArraySet<>();
                return;
            case 24:
                return;
            default:
                // Any other kind gets a HashSet, which is the set snapshot expects.
                value = new HashSet<>();
                return;
        }
    }

    /**
     * Volatile, so a reference written by one thread is seen by reads on other threads.
     */
    public static volatile TaggedWrapper2 sharedInstance;
    public static final SharedToken sharedPool = new SharedToken(15);

    @Override
    public void handleConnectionResult(ConnectionResult connectionResult) {
        // Success depends only on b being 0. Any other value is passed to the failure listener, if
        // one is set.
        boolean isSuccess = connectionResult.b == 0;
        ServiceClient client = (ServiceClient) value;
        if (isSuccess) {
            // On success the service is requested with a null first argument and the client's own
            // scopes.
            client.requestService(null, client.getScopes());
            return;
        }
        ConnectionFailedListener failureListener = client.connectionFailedListener;
        if (failureListener != null) {
            failureListener.onConnectionFailed(connectionResult);
        }
    }

    /**
     * Kind 10 wraps the ServiceClient used by handleConnectionResult. A null client throws at
     * once.
     */
    public TaggedWrapper2(ServiceClient client) {
        kind = 10;
        Objects.requireNonNull(client);
        value = client;
    }

    @Override
    public Map toSnowplowEvent(Event event) {
        // Only a ShowEvent maps to a result: a single-entry map under the key snowplow_event. For
        // any other event the error is reported and null is returned, except for kind 21, which
        // throws instead. The event names, and which label or property is filled from value,
        // depend on kind.
        switch (kind) {
            case 3: {
                if (event instanceof ShowEvent) {
                    SnowplowEvent snowplowEvent = new SnowplowEvent("hybridFlow", "activeBrowser");
                    // Kind 3 expects a KeyedBinding whose value is a String, used as the property.
                    snowplowEvent.property = (String) ((KeyedBinding) value).value;
                    return Collections.singletonMap("snowplow_event", snowplowEvent);
                }
                ErrorReporter.report(MessageBuilder.concat("Active browser event is not supported for ", event));
                return null;
            }

            case 8: {
                // Kind 8 expects a CitySelectedEvent. Its screen supplies the category, and its
                // serializer turns the selection into the property text.
                CitySelectedEvent selected = (CitySelectedEvent) value;
                TrackingScreen screen = selected.screen;
                if (event instanceof ShowEvent) {
                    SnowplowEvent snowplowEvent = new SnowplowEvent(screen.getKey(), "city.confirmed");
                    snowplowEvent.label = "location_arrival";
                    snowplowEvent.property = ((Serializer) selected.serializer).serialize(CitySelectionInSearchMask.class, (CitySelectionInSearchMask) selected.selection);
                    return Collections.singletonMap("snowplow_event", snowplowEvent);
                } else {
                    EventErrors.reportUnsupported(screen.getKey(), " arrival city selection event is not supported for ", event);
                    return null;
                }
            }

            case 11: {
                if (event instanceof ShowEvent) {
                    SnowplowEvent snowplowEvent = new SnowplowEvent("Identified User", "idenfied.user");
                    snowplowEvent.label = "success page";
                    // Kind 11 expects a ScreenState whose serializer turns its payload into the
                    // property text.
                    ScreenState screenState = (ScreenState) value;
                    snowplowEvent.property = ((Serializer) screenState.serializer).serialize(BrazeUserIdentifiedData.class, (BrazeUserIdentifiedData) screenState.payload);
                    return Collections.singletonMap("snowplow_event", snowplowEvent);
                } else {
                    ErrorReporter.report(MessageBuilder.concat("Braze user identified success screen event is not supported for ", event));
                    return null;
                }
            }

            case 19: {
                if (event instanceof ShowEvent) {
                    SnowplowEvent snowplowEvent = new SnowplowEvent("Date Picker", "date_picker_opened");
                    // Kind 19 uses the date field's current value as the label.
                    snowplowEvent.label = ((DateField) value).getValue();
                    return Collections.singletonMap("snowplow_event", snowplowEvent);
                } else {
                    ErrorReporter.report(MessageBuilder.concat("Date picker opened event is not supported for ", event));
                    return null;
                }
            }
            case 20: {
                // Kinds 20 and 21 expect a KeyedBinding holding a TrackingScreen, whose key is
                // used as the event category.
                TrackingScreen screen = (TrackingScreen) ((KeyedBinding) value).value;
                if (event instanceof ShowEvent) {
                    SnowplowEvent snowplowEvent = new SnowplowEvent(screen.getKey(), "field.closed");
                    snowplowEvent.label = "location_departure";
                    return Collections.singletonMap("snowplow_event", snowplowEvent);
                } else {
                    EventErrors.reportUnsupported(screen.getKey(), " departure city picker closed event is not supported for ", event);
                    return null;
                }
            }

            case 21: {
                TrackingScreen screen = (TrackingScreen) ((KeyedBinding) value).value;
                if (event instanceof ShowEvent) {
                    return Collections.singletonMap("snowplow_event", new SnowplowEvent(screen.getKey(), "geolocation.shown.clicked"));
                } else {
                    // Unlike the other kinds, an unsupported event here throws
                    // IllegalStateException instead of being reported.
                    throw new IllegalStateException(screen + ".key Departure search location clicked event is not supported for " + event);
                }
            }

            // Every kind not listed above, including kinds built for other roles, takes this
            // branch and casts value to KeyedBinding.
            default: {
                if (event instanceof ShowEvent) {
                    SnowplowEvent snowplowEvent = new SnowplowEvent("Home Screen", "dynamic_card_clicked");
                    snowplowEvent.label = (String) ((KeyedBinding) value).value;
                    return Collections.singletonMap("snowplow_event", snowplowEvent);
                } else {
                    ErrorReporter.report(MessageBuilder.concat("Dynamic card clicked event is not supported for ", event));
                    return null;
                }
            }
        }
    }

    /**
     * Wraps a platform CollectionInfo as kind 2, always with hierarchical set to false.
     */
    public static TaggedWrapper2 createCollectionInfo(int rowCount, int columnCount, int selectionMode) {
        return new TaggedWrapper2(2, AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode));
    }

    /**
     * Kind 13 stores the target after a non-null check.
     */
    public TaggedWrapper2(TrackedTarget target) {
        kind = 13;
        Checks.checkNotNull(target);
        value = target;
    }

    public TaggedWrapper2(ChannelHandle channelHandle) {
        kind = 28;
        Objects.requireNonNull(channelHandle);
        value = channelHandle;
    }

    /**
     * Kind 5 keeps a LanguageTagStore seeded with the default locale's language tag. It registers
     * a receiver for locale-change broadcasts that is given this wrapper.
     */
    public TaggedWrapper2(Context context) {
        kind = 5;
        Objects.requireNonNull(context);
        LanguageTagStore languageTagStore = new LanguageTagStore();
        value = languageTagStore;
        String tag = Locale.getDefault().toLanguageTag();
        Objects.requireNonNull(tag);
        languageTagStore.update(tag);
        context.registerReceiver(new TaggedReceiver(0, (TaggedWrapper2) this), new IntentFilter("android.intent.action.LOCALE_CHANGED"));
    }

    public TaggedWrapper2(SurveyMessages surveyMessages) {
        kind = 12;
        Objects.requireNonNull(surveyMessages);
        value = surveyMessages;
    }

    /**
     * Takes the kind and value as given, with no checks. The caller must pair the kind with a
     * value of the type that kind's methods cast to.
     */
    public TaggedWrapper2(int i, Object obj) {
        kind = i;
        value = obj;
    }


    public TaggedWrapper2(ChannelSource channelSource) {
        kind = 4;
        Objects.requireNonNull(channelSource);
        value = channelSource;
    }

    /**
     * Kind 1 builds a ModelProviderCore from the three non-null parts instead of storing them.
     */
    public TaggedWrapper2(ModelStore store, ModelFactory factory, ModelExtras extras) {
        kind = 1;
        Objects.requireNonNull(store);
        Objects.requireNonNull(factory);
        Objects.requireNonNull(extras);
        ModelProviderCore providerCore = new ModelProviderCore(store, factory, extras);
        value = providerCore;
    }

    /**
     * For a CTA question, the label is chosen in this order: the CTA's own button text if not
     * blank, then the survey's submit text if not blank, then a built-in string picked by CTA
     * type. For example, a close-type CTA with blank button text and null submit text gets the
     * close string. Other questions use the submit text, falling back to the built-in submit
     * string.
     */
    public String getButtonLabel(Context context, SurveyPoint question) {
        SurveyMessages surveyMessages = (SurveyMessages) value;
        Objects.requireNonNull(question);
        if (question instanceof SurveyCtaSurveyPoint) {
            SurveyCtaSurveyPoint surveyCtaSurveyPoint = (SurveyCtaSurveyPoint) question;
            String submitText = surveyMessages.getSubmitText();
            CtaSettings ctaSettings = surveyCtaSurveyPoint.getCtaSettings();
            // The default is looked up before it is known to be needed. A null CTA setting, or any
            // type other than next or close, gets the link string.
            String string = ctaSettings instanceof ButtonNextCtaSettings ? context.getString(SurveyStrings.talsano_cta_button_next) : ctaSettings instanceof ButtonCloseCtaSettings ? context.getString(SurveyStrings.talsano_cta_button_close) : context.getString(SurveyStrings.talsano_cta_button_link);
            Objects.requireNonNull(string);
            CtaSettings ctaSettings2 = surveyCtaSurveyPoint.getCtaSettings();
            String buttonText = ctaSettings2 != null ? ctaSettings2.getButtonText() : null;
            if (buttonText != null && !TextUtil.isBlank(buttonText)) {
                return buttonText;
            }
            if (submitText == null || TextUtil.isBlank(submitText)) {
                return string;
            }
            return submitText;
        }
        String submitText2 = surveyMessages.getSubmitText();
        String string2 = context.getString(SurveyStrings.talsano_button_submit);
        Objects.requireNonNull(string2);
        return StringUtil.fallbackIfBlank(submitText2, string2);
    }

    @Override
    public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
        // Kind 25. A null client, stored when no provider could be acquired for the URI, gives a
        // null cursor.
        ContentProviderClient contentProviderClient = (ContentProviderClient) value;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // The selection is fixed to query = ?, so selectionArgs supplies the value for that
            // single placeholder. No sort order and no cancellation signal are passed.
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            // A remote failure is logged and turned into a null cursor rather than thrown.
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    public TaggedWrapper2(Uri uri, Context context) {
        kind = 25;
        // An unstable client keeps the provider process's death from killing this process. The
        // client has to be released later through close.
        value = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Page and state callbacks are accepted and ignored.
     */
    @Override
    public void onScrolled(int index, float positionOffset) {
    }

    @Override
    public void onStateChanged(int i) {
    }

    /**
     * Kind 17 wraps the crash send task whose controller onSettingsLoaded uses.
     */
    public TaggedWrapper2(CrashSendTask crashSendTask, String str) {
        kind = 17;
        value = crashSendTask;
    }

    @Override
    public void onSelected(int i) {
    }

    /**
     * Kind 15: success, failure and cancellation all count the same latch down, so a waiter wakes
     * on whichever comes first.
     */
    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) value).countDown();
    }

    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) value).countDown();
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) value).countDown();
    }

    @Override
    public WindowInsetsData applyWindowInsets(WindowInsetsData windowInsets, View view) {
        WindowInsetsData appliedInsets;
        // Kind 6 serves an AppBarLayout, and every other kind a CollapsingToolbarLayout. Each
        // layout keeps the insets only if it fits system windows, and null otherwise. It updates
        // and relayouts only when that stored value changes, so repeated equal insets cause no
        // extra layout pass.
        switch (kind) {
            case 6: {
                AppBarLayout appBarLayout = (AppBarLayout) value;
                if (appBarLayout.getFitsSystemWindows()) {
                    appliedInsets = windowInsets;
                } else {
                    appliedInsets = null;
                }
                if (!Objects.equals(appBarLayout.g, appliedInsets)) {
                    appBarLayout.g = appliedInsets;
                    // Drawing stays off unless x is non-null and getTopInset() is positive.
                    appBarLayout.setWillNotDraw(!(appBarLayout.x != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                // The app bar branch passes the insets on unchanged. The toolbar branch below
                // returns them with system insets consumed.
                return windowInsets;
            }
            default: {
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) value;
                if (collapsingToolbarLayout.getFitsSystemWindows()) {
                    appliedInsets = windowInsets;
                } else {
                    appliedInsets = null;
                }
                if (!Objects.equals(collapsingToolbarLayout.E, appliedInsets)) {
                    collapsingToolbarLayout.E = appliedInsets;
                    collapsingToolbarLayout.requestLayout();
                }
                return windowInsets.impl.consumeSystemInsets();
            }
        }
    }

    public TaggedWrapper2(SourceHandle sourceHandle) {
        kind = 29;
        Objects.requireNonNull(sourceHandle);
        value = sourceHandle;
    }

    /**
     * Returns a read-only view of the HashSet from the kind-only constructor, not a copy. The lock
     * covers only the view's creation, so reads through the view later are unsynchronized and see
     * later changes.
     */
    public Set snapshot() {
        Set unmodifiableSet;
        synchronized (value) {
            unmodifiableSet = DesugarCollections.unmodifiableSet((HashSet) value);
        }
        return unmodifiableSet;
    }

    @Override
    public AbstractTask onSettingsLoaded(Object obj) {
        // Kind 17. With null settings it logs a warning and returns a task completed with null.
        // Otherwise it returns TaskUtils.whenAll over two tasks: submitting pending reports, and
        // sending reports on the controller's worker executor.
        ParsedSettings parsedSettings = (ParsedSettings) obj;
        final CrashController controller = ((CrashSendTask) value).controller;
        if (parsedSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return TaskUtils.forResult(null);
        }
        AbstractTask allSent = TaskUtils.whenAll(Arrays.asList(new AbstractTask[]{CrashController.submitPendingReports(controller), controller.reportSender.sendReports(null, (WorkerExecutor) controller.executors.worker)}));
        return allSent;
    }

    @Override
    public void onToggleChanged() {
        // Reads the checked state at call time and forwards it only when both the row's controller
        // and that controller's listener are set.
        ToggleRow row = (ToggleRow) value;
        boolean isChecked = row.toggle.isChecked();
        RowController controller = row.controller;
        if (controller != null) {
            ToggleListener listener = controller.toggleListener;
            if (listener != null) {
                listener.onToggled(isChecked);
            }
        }
    }

    @Override
    public void onPermissionsResult(Object result) {
        // Turns a permission-to-granted map into the arrays used by the older callback. Keys
        // become names, and each Boolean becomes 0 (granted) or -1 (denied); for example,
        // {CAMERA=true, MIC=false} gives [0, -1]. Keys and values come from the same map in its
        // iteration order, so positions line up.
        Map map = (Map) result;
        androidx.fragment.app.y manager = (androidx.fragment.app.y) value;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList arrayList = new ArrayList(map.values());
        int[] grantResults = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            grantResults[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
        }
        // Requests are taken from the front of G. If none is queued, the result is dropped with a
        // warning.
        PendingPermissionRequest request = (PendingPermissionRequest) manager.G.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String who = request.fragmentWho;
        int requestCode = request.requestCode;
        // The fragment is found by its who string. A result for a fragment that is no longer known
        // is logged and dropped.
        androidx.fragment.app.o fragment = manager.c.c(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void close() {
        // Releases the kind 25 client. A null client from a failed acquire is skipped.
        if (value != null) {
            ((ContentProviderClient) value).release();
        }
    }
}
