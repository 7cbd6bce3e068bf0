/*
 * Implements a one-argument callable that holds a receiver object and a fixed case number, and
 * sends each invoke call to the handler chosen by that number. Case numbers 0 to 28 each have
 * their own branch, and every other value falls through to the default branch. Each branch casts
 * the argument and the receiver to the types it expects, then updates the receiver's state, starts
 * an activity, coroutine or dialog, or delegates to one of the receiver's methods. Most branches
 * return Unit.INSTANCE, but case 5 returns whatever the presenter returns, case 8 returns a
 * Duration, and case 15 returns a Boolean that says whether the key event was handled. Because the
 * case number is final, an instance takes the same branch on every call, and a receiver or
 * argument of the wrong type fails with ClassCastException only when invoke runs.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talsano.surveys.presentation.nps.micro.MicroSurveyPointNpsContentView;
import com.talsano.surveys.presentation.numerical.micro.MicroSurveyPointNumericalContentView;
import com.talsano.surveys.presentation.shape.micro.MicroSurveyPointShapeContentView;
import com.talsano.surveys.presentation.smileyscale.micro.MicroSurveyPointSmileyScaleContentView;
import com.usercentrics.sdk.ui.components.cookie.UCCookiesView;
import com.usercentrics.sdk.ui.components.sdk.UCSDKView;
import com.usercentrics.sdk.ui.secondLayer.UCSecondLayerView;
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader;

import de.braberio.account.ui.logout.LogoutActivity;
import de.braberio.settings.ui.userpreference.UserPreferenceActivity;
import de.braberio.settings.ui.view.SettingsActivity;
import de.braberio.support.ui.about.AboutActivity;
import de.braberio.support.ui.more.legal.WebViewActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

/**
 * Single-argument function reference that dispatches on {@code caseId} to the bound receiver.
 */
public final class CaseDispatchFunction extends FunctionReferenceBase implements ActionConsumer {
    /**
     * Chooses the branch in invoke. It is set once in the constructor and never changes. Any value
     * outside 0 to 28, including a negative one, reaches the default branch.
     */
    public final int caseId;

    public CaseDispatchFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseId) {
        // The base constructor takes flags second and owner before receiver, so the arguments are
        // reordered here. Keep this mapping when changing the parameter list.
        super(arity, flags, owner, receiver, name, signature);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object obj) {
        // No branch checks the argument's type before casting it, so a mismatched argument throws
        // ClassCastException. Calls to getClass() on the argument or receiver act as null checks
        // and throw NullPointerException for null.
        switch (this.caseId) {
            // Cases 0 to 3 have the same shape for four survey content views: store the string in
            // the view's field b, then call the function in field c if one is set.
            case 0:
                String str = (String) obj;
                // Null check: a null string throws here, before the view is touched.
                str.getClass();
                MicroSurveyPointNpsContentView microSurveyPointNpsContentView = (MicroSurveyPointNpsContentView) this.receiver;
                // The field is assigned before the function in c runs, so that function can
                // already read the new value.
                microSurveyPointNpsContentView.b = str;
                Function0 function0 = microSurveyPointNpsContentView.c;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                str2.getClass();
                MicroSurveyPointNumericalContentView microSurveyPointNumericalContentView = (MicroSurveyPointNumericalContentView) this.receiver;
                microSurveyPointNumericalContentView.b = str2;
                Function0 function02 = microSurveyPointNumericalContentView.c;
                if (function02 != null) {
                    function02.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                String str3 = (String) obj;
                str3.getClass();
                MicroSurveyPointShapeContentView microSurveyPointShapeContentView = (MicroSurveyPointShapeContentView) this.receiver;
                microSurveyPointShapeContentView.b = str3;
                Function0 function03 = microSurveyPointShapeContentView.c;
                if (function03 != null) {
                    function03.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                String str4 = (String) obj;
                str4.getClass();
                MicroSurveyPointSmileyScaleContentView microSurveyPointSmileyScaleContentView = (MicroSurveyPointSmileyScaleContentView) this.receiver;
                microSurveyPointSmileyScaleContentView.b = str4;
                Function0 function04 = microSurveyPointSmileyScaleContentView.c;
                if (function04 != null) {
                    function04.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                // Case 4 routes a settings item by the id in its payload. A listed negative id
                // picks a fixed destination. Any id that no check matches falls to the final else,
                // which opens the payload's target and url through the custom tabs router. For
                // example, id -12 launches LogoutActivity, while an unlisted id such as 42 opens
                // its url with no analytics event.
                NavigationEvent navigationEvent = (NavigationEvent) obj;
                navigationEvent.getClass();
                SettingsFragment2 settingsFragment2 = (SettingsFragment2) this.receiver;
                settingsFragment2.getClass();
                NavigationPayload payload = navigationEvent.payload;
                long itemId = payload.id;
                String url = payload.url;
                String target = payload.target;
                if (itemId == ((long) (-12))) {
                    SettingsComponent settingsComponent = settingsFragment2.getSettingsComponent();
                    Activity activityRequireActivity = settingsFragment2.requireActivity();
                    activityRequireActivity.getClass();
                    ((SettingsNavigator) settingsComponent.navigator).getClass();
                    int i2 = LogoutActivity.CLASS_ID;
                    activityRequireActivity.startActivity(new Intent(activityRequireActivity, (Class<?>) LogoutActivity.class));
                } else if (itemId == ((long) (-1))) {
                    SettingsComponent settingsComponent2 = settingsFragment2.getSettingsComponent();
                    Activity activityRequireActivity2 = settingsFragment2.requireActivity();
                    activityRequireActivity2.getClass();
                    ((SettingsNavigator) settingsComponent2.navigator).getClass();
                    int i3 = SettingsActivity.CLASS_ID;
                    activityRequireActivity2.startActivity(new Intent(activityRequireActivity2, (Class<?>) SettingsActivity.class));
                } else if (itemId == ((long) (-10))) {
                    SettingsComponent settingsComponent3 = settingsFragment2.getSettingsComponent();
                    Activity activityRequireActivity3 = settingsFragment2.requireActivity();
                    activityRequireActivity3.getClass();
                    ((SettingsNavigator) settingsComponent3.navigator).getClass();
                    int i4 = UserPreferenceActivity.CLASS_ID;
                    activityRequireActivity3.startActivity(new Intent(activityRequireActivity3, (Class<?>) UserPreferenceActivity.class));
                } else if (itemId == ((long) (-3))) {
                    // The goToPlayStore router must be set before an item with id -3 is handled.
                    // If throwUninitialized returns, the throw null that follows still ends the
                    // branch with an exception.
                    PlayStoreRouter playStoreRouter = settingsFragment2.goToPlayStore;
                    if (playStoreRouter == null) {
                        ObjectsHelper.throwUninitialized("goToPlayStore");
                        throw null;
                    }
                    Context context = playStoreRouter.context;
                    // The open is tracked before either attempt, so it is counted once, whether
                    // the store app or the web fallback ends up being used.
                    playStoreRouter.tracker.trackOpen();
                    try {
                        // The store app's own URI scheme is tried first. Only
                        // ActivityNotFoundException leads to the web fallback; any other exception
                        // propagates.
                        Uri uri = Uri.parse("market://details?id=com.example.mobile.consumer");
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        intent.setFlags(268435456);
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No store app installed: report it and fall back to the web page
                        LinkedHashMap linkedHashMap = ErrorReporter.handlers;
                        // The original exception is wrapped in a RuntimeException before it is
                        // reported. After reporting, the same VIEW intent shape is reused with the
                        // web URI.
                        ErrorReporter.report(new RuntimeException(e));
                        Uri uri2 = Uri.parse("https://play.google.com/store/apps/details?id=com.example.mobile.consumer");
                        Intent intent2 = new Intent("android.intent.action.VIEW", uri2);
                        intent2.setFlags(268435456);
                        context.startActivity(intent2);
                    }
                } else if (itemId == ((long) (-2))) {
                    settingsFragment2.getSettingsComponent();
                    // Id -2 launches AboutActivity directly from the host activity.
                    Activity activityRequireActivity4 = settingsFragment2.requireActivity();
                    activityRequireActivity4.getClass();
                    int i5 = AboutActivity.CLASS_ID;
                    activityRequireActivity4.startActivity(new Intent(activityRequireActivity4, (Class<?>) AboutActivity.class));
                } else if (itemId == ((long) (-9))) {
                    settingsFragment2.getSettingsComponent();
                    Activity activityRequireActivity5 = settingsFragment2.requireActivity();
                    activityRequireActivity5.getClass();
                    // For id -9, target must be non-null. The url is passed as it is to
                    // WebViewIntents.create, which builds the intent that is started.
                    target.getClass();
                    int i6 = WebViewActivity.CLASS_ID;
                    activityRequireActivity5.startActivity(WebViewIntents.create(activityRequireActivity5, target, url));
                } else {
                    // Ids -4, -5, -7 and -8 each record one analytics screen event, then continue
                    // to the router below like any unlisted id. Only the need-help event carries a
                    // second value, the more screen's key; the other three pass null.
                    if (itemId == ((long) (-4))) {
                        Analytics analytics = settingsFragment2.getAnalytics();
                        AnalyticsScreen analyticsScreen = AnalyticsScreen.NEED_HELP_SCREEN;
                        AnalyticsScreen analyticsScreen2 = AnalyticsScreen.MORE_SCREEN;
                        analytics.track(new PairFactory(analyticsScreen, analyticsScreen2.getKey()));
                    } else if (itemId == ((long) (-5))) {
                        Analytics analytics2 = settingsFragment2.getAnalytics();
                        AnalyticsScreen analyticsScreen3 = AnalyticsScreen.TERMS_AND_CONDITIONS_SCREEN;
                        analytics2.track(new PairFactory(analyticsScreen3, null));
                    } else if (itemId == ((long) (-7))) {
                        Analytics analytics3 = settingsFragment2.getAnalytics();
                        AnalyticsScreen analyticsScreen4 = AnalyticsScreen.PRIVACY_POLICY_SCREEN;
                        analytics3.track(new PairFactory(analyticsScreen4, null));
                    } else if (itemId == ((long) (-8))) {
                        Analytics analytics4 = settingsFragment2.getAnalytics();
                        AnalyticsScreen analyticsScreen5 = AnalyticsScreen.STATIONS_LOCATION_SCREEN;
                        analytics4.track(new PairFactory(analyticsScreen5, null));
                    }
                    // This is reached for ids -4, -5, -7, -8 and for every unmatched id. It needs
                    // goToCustomTabsOrWebView to be set and target to be non-null, and it fails
                    // before opening anything if either is missing.
                    CustomTabsRouter customTabsRouter = settingsFragment2.goToCustomTabsOrWebView;
                    if (customTabsRouter == null) {
                        ObjectsHelper.throwUninitialized("goToCustomTabsOrWebView");
                        throw null;
                    }
                    FragmentActivity activityRequireActivity6 = settingsFragment2.requireActivity();
                    activityRequireActivity6.getClass();
                    target.getClass();
                    customTabsRouter.open(activityRequireActivity6, target, url, true);
                }
                return Unit.INSTANCE;
            case 5:
                // Case 5 returns the presenter's result directly instead of Unit.INSTANCE.
                return ScreenPresenter.onInput((ScreenPresenter) this.receiver, (ScreenInput) obj);
            case 6:
                // Case 6 sets the controller's current state before calling onStateChanged, so the
                // callback sees the state it is being told about.
                boolean boolValue = ((Boolean) obj).booleanValue();
                ToggleController toggleController = (ToggleController) this.receiver;
                toggleController.setCurrentState(boolValue);
                toggleController.onStateChanged.invoke(Boolean.valueOf(boolValue));
                return Unit.INSTANCE;
            case 7:
                boolean enabled = ((Boolean) obj).booleanValue();
                // Case 7 acts only on true. False leaves the map settings unchanged. The map is
                // null-checked before each use, so an unset map throws before any setting changes.
                MapScreen mapScreen = (MapScreen) this.receiver;
                if (enabled) {
                    MapView mapView = mapScreen.map;
                    if (mapView == null) {
                        ObjectsHelper.throwUninitialized("map");
                        throw null;
                    }
                    mapView.settings().setLocationButtonEnabled(true);
                    MapView mapView2 = mapScreen.map;
                    if (mapView2 == null) {
                        ObjectsHelper.throwUninitialized("map");
                        throw null;
                    }
                    mapView2.setLocationEnabled(true);
                }
                return Unit.INSTANCE;
            case 8:
                // Case 8 splits the input on '-' and takes the element that elementOrNull returns,
                // then parses it with parseOrNull. A missing element or a failed parse yields
                // Duration(0); only a successful parse copies the parsed value.
                String str5 = (String) obj;
                str5.getClass();
                ((TimeParser) this.receiver).getClass();
                String str6 = (String) CollectionUtils.elementOrNull(StringUtils.split(str5, new char[]{'-'}));
                long j = 0;
                if (str6 != null) {
                    Duration parsed = ResultUnwrapper.parseOrNull(16, str6);
                    if (parsed != null) {
                        j = parsed.value;
                    } else {
                        j = 0;
                    }
                }
                return new Duration(j);
            case 9:
                // Case 9 acts only when the new criteria differ from the current departure date
                // state; an equal value does nothing and tracks nothing. Otherwise it updates the
                // state, tracks a date entry and a search event that uses the current query text,
                // stores the merged parcelable criteria, and passes their return criteria on. The
                // state update and tracking happen before parcelableSearchCriteria is checked, so
                // an unset field throws only after those effects.
                SearchCriteria searchCriteria = (SearchCriteria) obj;
                searchCriteria.getClass();
                SearchViewModel searchViewModel = (SearchViewModel) this.receiver;
                Analytics analytics5 = searchViewModel.analytics;
                if (!ObjectsHelper.areEqual(searchViewModel.departureDate.state.getValue(), searchCriteria)) {
                    searchViewModel.departureDateState.updateState(null, searchCriteria);
                    analytics5.track(new DataEntry(DateField.DEPARTURE_DATE, 16));
                    analytics5.track(new SearchEvent((String) searchViewModel.queryText.state.getValue(), searchViewModel.searchOrigin, false, searchViewModel.tripContext));
                    ParcelableSearchCriteria parcelableSearchCriteria = searchViewModel.parcelableSearchCriteria;
                    if (parcelableSearchCriteria != null) {
                        ParcelableSearchCriteria updatedCriteria = Utils.withDeparture(parcelableSearchCriteria, searchCriteria);
                        searchViewModel.parcelableSearchCriteria = updatedCriteria;
                        SearchCriteria returnCriteria = null;
                        // When the updated criteria have no return, updateReturnCriteria receives
                        // null rather than the stored returnCriteria.
                        if (updatedCriteria.hasReturn) {
                            returnCriteria = updatedCriteria.returnCriteria;
                        }
                        searchViewModel.updateReturnCriteria(returnCriteria);
                    } else {
                        ObjectsHelper.throwUninitialized("parcelableSearchCriteria");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            case 10:
                ((SearchViewModel) this.receiver).updateReturnCriteria((SearchCriteria) obj);
                return Unit.INSTANCE;
            case 11:
                // Case 11 follows the same pattern as case 7 but also enables the compass. There
                // are three separate null checks, and the first one throws before any setting
                // changes when the map is unset.
                boolean boolValue2 = ((Boolean) obj).booleanValue();
                MapFragmentViewModel mapFragmentViewModel = (MapFragmentViewModel) this.receiver;
                if (boolValue2) {
                    MapView mapView3 = mapFragmentViewModel.map;
                    if (mapView3 == null) {
                        ObjectsHelper.throwUninitialized("map");
                        throw null;
                    }
                    mapView3.settings().setLocationButtonEnabled(true);
                    MapView mapView4 = mapFragmentViewModel.map;
                    if (mapView4 == null) {
                        ObjectsHelper.throwUninitialized("map");
                        throw null;
                    }
                    mapView4.settings().setCompassEnabled(true);
                    MapView mapView5 = mapFragmentViewModel.map;
                    if (mapView5 == null) {
                        ObjectsHelper.throwUninitialized("map");
                        throw null;
                    }
                    mapView5.setLocationEnabled(true);
                }
                return Unit.INSTANCE;
            case 12:
                // Case 12 calls onConfirmed synchronously for true. For false, it launches a
                // ResetBlock coroutine in the view model's scope.
                boolean confirmed = ((Boolean) obj).booleanValue();
                BookingViewModel bookingViewModel = (BookingViewModel) this.receiver;
                if (confirmed) {
                    bookingViewModel.onConfirmed();
                } else {
                    bookingViewModel.getClass();
                    Coroutines.launch(ViewModelScopes.of(bookingViewModel), null, null, new ResetBlock(20, null, bookingViewModel), 3);
                }
                return Unit.INSTANCE;
            case 13:
                // Case 13 unwraps the long value and looks up the ConnectionState stored under
                // ConnectionKey.KEY. If there is none, nothing happens. The same id goes to both
                // the callback and the job.
                long j2 = ((LongValue) obj).value;
                ConnectionViewModel connectionViewModel = (ConnectionViewModel) this.receiver;
                connectionViewModel.getClass();
                ConnectionState connectionState = (ConnectionState) Lookup.find(connectionViewModel, ConnectionKey.KEY);
                if (connectionState != null) {
                    ConnectionCallback connectionCallback = new ConnectionCallback(connectionViewModel, j2);
                    Coroutines.launch(connectionViewModel.getScope(), null, null, new ConnectionJob(connectionViewModel, j2, connectionState, connectionCallback, null), 3);
                }
                return Unit.INSTANCE;
            case 14:
                // Case 14 registers the argument with the source's consumers. How duplicates are
                // treated depends on that collection's own add.
                ActionConsumer actionConsumer = (ActionConsumer) obj;
                ((ActionSource) this.receiver).consumers.add(actionConsumer);
                return Unit.INSTANCE;
            case 15:
                // Case 15 turns a key event either into typed text or into a bound key action, and
                // returns true only when one of them handled it.
                KeyEvent keyEvent = ((KeyEventHolder) obj).nativeEvent;
                KeyInputViewModel keyInputViewModel = (KeyInputViewModel) this.receiver;
                KeyInputState keyInputState = keyInputViewModel.inputState;
                boolean z3 = keyInputViewModel.editable;
                TextInputEvent textInputEvent;
                // Only events whose getAction() is 0 and whose character is not an ISO control
                // character can produce text. A key with no character reports 0, which
                // isISOControl treats as a control character, so such keys go to the binding
                // lookup instead.
                if (keyEvent.getAction() != 0 || Character.isISOControl(keyEvent.getUnicodeChar())) {
                    textInputEvent = null;
                } else {
                    DeadKeyState deadKeyState = keyInputViewModel.deadKeyState;
                    deadKeyState.getClass();
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // When the high bit is set, the event is a dead key. The accent is kept
                    // without that bit and no text is produced, so this event can still match a
                    // key binding below.
                    if ((Integer.MIN_VALUE & unicodeChar) != 0) {
                        // Dead key: remember the accent and wait for the next character
                        deadKeyState.pendingDeadChar = Integer.valueOf(unicodeChar & Integer.MAX_VALUE);
                        codePoint = null;
                    } else {
                        // The next ordinary character always consumes the pending accent. If
                        // getDeadChar returns 0, the two do not combine: the plain character is
                        // typed and the accent is dropped.
                        Integer num = deadKeyState.pendingDeadChar;
                        if (num != null) {
                            deadKeyState.pendingDeadChar = null;
                            int deadChar = KeyCharacterMap.getDeadChar(num.intValue(), unicodeChar);
                            Integer numValueOf = Integer.valueOf(deadChar);
                            if (deadChar == 0) {
                                numValueOf = null;
                            }
                            if (numValueOf != null) {
                                unicodeChar = numValueOf.intValue();
                            }
                        }
                        codePoint = Integer.valueOf(unicodeChar);
                    }
                    if (codePoint != null) {
                        // appendCodePoint turns code points above the basic plane into a surrogate
                        // pair, so the string can hold two chars.
                        textInputEvent = new TextInputEvent(new StringBuilder().appendCodePoint(codePoint.intValue()).toString(), 1);
                    } else {
                        textInputEvent = null;
                    }
                }
                boolean handled = false;
                if (textInputEvent != null) {
                    // Text is sent only when the field is editable. A text event on a non-editable
                    // field returns false, and because of the else-if it also skips the binding
                    // lookup.
                    if (z3) {
                        keyInputViewModel.sendCommands(Lists.listOf(textInputEvent));
                        keyInputState.pending = null;
                        handled = true;
                    }
                } else if (KeyUtils.eventType(keyEvent) == 2) {
                    KeyBinding keyBinding = keyInputViewModel.keyBindings.find(keyEvent);
                    // A binding that edits text runs only on an editable field; any other binding
                    // runs either way.
                    if (keyBinding != null && (!keyBinding.getEditsText() || z3)) {
                        // The flag starts as true and its final value becomes the result, so the
                        // binding action can report that it did not handle the event by clearing
                        // it.
                        Flag flag = new Flag();
                        flag.value = true;
                        BindingAction bindingAction = new BindingAction(keyBinding, keyInputViewModel, flag, 21);
                        KeyContext keyContext = keyInputViewModel.keyContext;
                        KeyEngine keyEngine = keyInputViewModel.keyEngine;
                        ScopeSource scopeSource = keyInputViewModel.owner.scopeSource();
                        // The action works on a fresh KeyEventState built from the current
                        // context. Afterwards, onValueChange fires only if the selection or the
                        // text changed, and it receives a copy of the context with the new text
                        // and selection.
                        KeyEventState keyEventState = new KeyEventState(keyContext, keyEngine, scopeSource, keyInputState);
                        bindingAction.invoke(keyEventState);
                        if (!Comparisons.equal(keyEventState.selection, keyContext.selection) || !ObjectsHelper.areEqual(keyEventState.text, keyContext.text)) {
                            keyInputViewModel.onValueChange.invoke(KeyContext.copy(keyContext, keyEventState.text, keyEventState.selection, 4));
                        }
                        PendingKey pendingKey = keyInputViewModel.pendingKey;
                        if (pendingKey != null) {
                            // The pending key is marked dirty after every binding run, even one
                            // that changed nothing.
                            pendingKey.dirty = true;
                        }
                        handled = flag.value;
                    }
                }
                return Boolean.valueOf(handled);
            case 16:
                String str12 = (String) obj;
                str12.getClass();
                ChatViewModel chatViewModel = (ChatViewModel) this.receiver;
                // Case 16 tracks the analytics event before the submit job is launched on the view
                // model's dispatcher.
                chatViewModel.analytics.track(new PairFactory(7));
                Coroutines.launch(ViewModelScopes.of(chatViewModel), chatViewModel.dispatcher, null, new TextSubmitJob(chatViewModel, str12, null, 24), 2);
                return Unit.INSTANCE;
            case 17:
                // Case 17 builds a PolicyLink for the policy type and hands it, possibly null, to
                // a LuggageJob in the view model's coroutine scope. The link is computed first, so
                // an unset coroutineScope throws only afterwards.
                LuggagePolicyType luggagePolicyType = (LuggagePolicyType) obj;
                luggagePolicyType.getClass();
                LuggagePolicyViewModel luggagePolicyViewModel = (LuggagePolicyViewModel) this.receiver;
                StringProvider stringProvider = luggagePolicyViewModel.strings;
                PolicyLink policyLink;
                switch (luggagePolicyType) {
                    case LUGGAGE:
                        TripSource tripSource = luggagePolicyViewModel.tripSource;
                        Order order = luggagePolicyViewModel.orderTrip;
                        if (order == null) {
                            ObjectsHelper.throwUninitialized("orderTrip");
                            throw null;
                        }
                        StringProvider tripStrings = tripSource.strings;
                        String transportValue = order.transportType;
                        TransportType transportType;
                        if (transportValue != null) {
                            TransportType.Companion.getClass();
                            transportType = TransportTypes.fromValue(transportValue);
                        } else {
                            transportType = null;
                        }
                        String luggageUrl;
                        // An order-level transport of TRAIN picks the train luggage URL directly;
                        // otherwise the segments are scanned. A null or unrecognised transport
                        // value never counts as train. For example, an order with a null type and
                        // segments of bus then train gets the train URL.
                        if (transportType == TransportType.TRAIN) {
                            luggageUrl = tripStrings.getString(StringRes.check_flixtrain_baggage_size_url);
                        } else {
                            // A train segment anywhere in the trip selects the train luggage rules
                            boolean hasTrainSegment = false;
                            ArrayList segments = order.segments;
                            // An empty segment list skips the scan and leads to the general
                            // luggage URL.
                            if (!segments.isEmpty()) {
                                int size = segments.size();
                                for (int index = 0; index < size; index++) {
                                    String segmentValue = ((TripSegment) segments.get(index)).transportType;
                                    TransportType segmentType;
                                    if (segmentValue != null) {
                                        TransportType.Companion.getClass();
                                        segmentType = TransportTypes.fromValue(segmentValue);
                                    } else {
                                        segmentType = null;
                                    }
                                    if (segmentType == TransportType.TRAIN) {
                                        hasTrainSegment = true;
                                        break;
                                    }
                                }
                            }
                            if (hasTrainSegment) {
                                luggageUrl = tripStrings.getString(StringRes.check_flixtrain_baggage_size_url);
                            } else {
                                luggageUrl = tripStrings.getString(StringRes.check_baggage_size_url);
                            }
                        }
                        String luggageTitle = stringProvider.getString(StringRes.braberio_luggage_policy_title);
                        policyLink = new PolicyLink(luggageUrl, luggageTitle);
                        break;
                    case SCHENGEN_DISCLAIMER:
                        String disclaimer = stringProvider.getString(StringRes.confirmation_schengen_disclaimer);
                        // The link target is the first web URL found inside the disclaimer text,
                        // and the full disclaimer becomes the title. If the text has no URL, the
                        // link is null.
                        Matcher matcher = Patterns.WEB_URL.matcher(disclaimer);
                        String group = null;
                        if (matcher.find()) {
                            group = matcher.group();
                        }
                        if (group != null) {
                            policyLink = new PolicyLink(group, disclaimer);
                            break;
                        }
                        policyLink = null;
                        break;
                    case TRAVEL_WITH_CHILD:
                        // Travelling with a child always gets a fixed URL and title from string
                        // resources.
                        String childUrl = stringProvider.getString(StringRes.checkout_children_consent_title_bus_url);
                        String childTitle = stringProvider.getString(StringRes.passengers_child_requirements_title);
                        policyLink = new PolicyLink(childUrl, childTitle);
                        break;
                    default:
                        // Any other policy type yields a null link, which is still passed to the
                        // job.
                        policyLink = null;
                        break;
                }
                CoroutineScope coroutineScope = luggagePolicyViewModel.coroutineScope;
                if (coroutineScope != null) {
                    Coroutines.launch(coroutineScope, null, null, new LuggageJob(policyLink, luggagePolicyViewModel, null, 2), 3);
                    return Unit.INSTANCE;
                }
                ObjectsHelper.throwUninitialized("coroutineScope");
                throw null;
            case 18:
                ConsentAction consentAction = (ConsentAction) obj;
                // Cases 18 and 19 are identical: both pass the action to ConsentHandler.handle.
                consentAction.getClass();
                ((ConsentHandler) this.receiver).handle(consentAction);
                return Unit.INSTANCE;
            case 19:
                ConsentAction consentAction2 = (ConsentAction) obj;
                consentAction2.getClass();
                ((ConsentHandler) this.receiver).handle(consentAction2);
                return Unit.INSTANCE;
            case 20:
                ConsentAction consentAction3 = (ConsentAction) obj;
                consentAction3.getClass();
                ConsentDialogController controller = ((ConsentViewModel) this.receiver).controller;
                // Case 20 turns three consent actions into dialog choices. Every other action is
                // ignored.
                switch (consentAction3) {
                    case ACCEPT_ALL_LINK:
                        controller.onChoice(ConsentChoice.ACCEPT_ALL);
                        break;
                    case DENY_ALL_LINK:
                        controller.onChoice(ConsentChoice.DENY_ALL);
                        break;
                    case SHOW_SECOND_LAYER:
                        controller.onChoice(ConsentChoice.MORE);
                        break;
                    default:
                        break;
                }
                return Unit.INSTANCE;
            case 21:
                UCSecondLayerHeader.l((UCSecondLayerHeader) this.receiver, (String) obj);
                return Unit.INSTANCE;
            case 22:
                String str7 = (String) obj;
                str7.getClass();
                // Case 22 searches every adapter for an item whose id equals the string. Items
                // without an id compare as null and never match, since the string was checked to
                // be non-null. For example, if adapter A holds items with ids "a", none and "b",
                // searching "b" gives position 2 in A. If no adapter holds the id, nothing
                // happens.
                ConsentListViewModel consentListViewModel = (ConsentListViewModel) this.receiver;
                // Find the list holding the item with this id, and the item's position in it
                Map.Entry entry = null;
                int position = -1;
                for (Object candidate : consentListViewModel.adapters.entrySet()) {
                    ConsentListAdapter consentListAdapter = (ConsentListAdapter) ((Map.Entry) candidate).getValue();
                    consentListAdapter.getClass();
                    Iterator it3 = consentListAdapter.items.iterator();
                    // The position is reset for each adapter, so it counts from the start of that
                    // adapter's list and ends at -1 when the item is not there.
                    position = 0;
                    while (true) {
                        if (!it3.hasNext()) {
                            position = -1;
                            break;
                        }
                        ConsentListItem consentListItem = (ConsentListItem) it3.next();
                        ConsentListItemWithId itemWithId;
                        if (consentListItem instanceof ConsentListItemWithId) {
                            itemWithId = (ConsentListItemWithId) consentListItem;
                        } else {
                            itemWithId = null;
                        }
                        if (ObjectsHelper.areEqual(itemWithId != null ? itemWithId.id : null, str7)) {
                            break;
                        }
                        position++;
                    }
                    if (position > -1) {
                        entry = (Map.Entry) candidate;
                        break;
                    }
                }
                if (entry != null) {
                    RecyclerView recyclerView = (RecyclerView) entry.getKey();
                    ConsentListAdapter consentListAdapter2 = (ConsentListAdapter) entry.getValue();
                    Integer num2 = (Integer) consentListViewModel.tabIndices.get(consentListAdapter2);
                    // The item is acted on only when its adapter has a tab index. Then that tab is
                    // selected and the focus callback runs before the list is changed.
                    if (num2 != null) {
                        consentListViewModel.selectTab.invoke(Integer.valueOf(num2.intValue()));
                        consentListViewModel.onItemFocused.invoke();
                        LinkedHashSet set = consentListAdapter2.expandedPositions;
                        CollectionUtils.copyOf(set);
                        // Clearing the set and then adding this one position leaves only the found
                        // item expanded.
                        set.clear();
                        Set expanded = consentListAdapter2.expandedPositions;
                        expanded.add(Integer.valueOf(position));
                        consentListAdapter2.notifyDataSetChanged();
                        recyclerView.k0(consentListAdapter2.items.size() - 1);
                        // Posting runs the ScrollTask after the current message on the view's
                        // queue, so it scrolls to the item after the refresh requested above.
                        recyclerView.post(new ScrollTask(recyclerView, position, 5));
                    }
                }
                return Unit.INSTANCE;
            case 23:
                UCSecondLayerView.q((UCSecondLayerView) this.receiver, ((Number) obj).intValue());
                return Unit.INSTANCE;
            case 24:
                String str8 = (String) obj;
                str8.getClass();
                // Case 24 uses the receiver as the Context that opens the link.
                Utils.openLink((Context) this.receiver, str8);
                return Unit.INSTANCE;
            case 25:
                // Case 25 shows a cookie-details dialog. The dismiss function is bound to a holder
                // whose dialog field is filled only after show() returns, so the view can close
                // the dialog that contains it.
                ConsentPayload consentPayload = (ConsentPayload) obj;
                consentPayload.getClass();
                ConsentDialogController consentDialogController = (ConsentDialogController) this.receiver;
                ConsentConfig consentConfig = consentDialogController.config;
                DismissHolder dismissHolder = new DismissHolder();
                Context context2 = consentDialogController.context;
                NoArgDispatchFunction dismissFunction = new NoArgDispatchFunction(0, dismissHolder, DismissHolder.class, "dismissDialog", "dismissDialog()V", 0, 10);
                consentPayload.getClass();
                DialogContent dialogContent = new DialogContent();
                dialogContent.payload = consentPayload;
                dialogContent.dismissAction = dismissFunction;
                dialogContent.titleProvider = new ValueWrapper(Callback.COOKIE_DETAILS);
                dialogContent.bodyProvider = new ValueWrapper(new ApplyBlock(17, dialogContent));
                // The content view uses a context wrapped in the base theme, while the dialog
                // builder uses the raw context with the dialog theme.
                UCCookiesView uCCookiesView = new UCCookiesView(new ThemedContext(context2, Themes.BaseTheme), consentConfig, dialogContent);
                int i10 = Themes.DialogBaseTheme;
                DialogBuilder dialogBuilder = new DialogBuilder(context2, i10);
                DialogParams dialogParams = (DialogParams) dialogBuilder.params;
                // A cancelable dialog can be closed by the user without the dismiss function being
                // called.
                dialogParams.cancelable = true;
                dialogParams.view = uCCookiesView;
                dialogBuilder.prepare();
                AppDialog appDialog = dialogBuilder.show();
                Window window = appDialog.getWindow();
                if (window != null) {
                    // The layout is set after show(), once a window exists; a null window skips
                    // it.
                    window.setLayout(-1, -2);
                }
                dismissHolder.dialog = appDialog;
                return Unit.INSTANCE;
            case 26:
                // Case 26 mirrors case 25 for the SDK details view. It uses its own holder,
                // dismiss function case and title callback, and the same theming and layout steps.
                SdkPayload sdkPayload = (SdkPayload) obj;
                sdkPayload.getClass();
                ConsentDialogController consentDialogController2 = (ConsentDialogController) this.receiver;
                ConsentConfig consentConfig2 = consentDialogController2.config;
                SdkDismissHolder sdkDismissHolder = new SdkDismissHolder();
                Context context3 = consentDialogController2.context;
                NoArgDispatchFunction sdkDismissFunction = new NoArgDispatchFunction(0, sdkDismissHolder, SdkDismissHolder.class, "dismissDialog", "dismissDialog()V", 0, 11);
                sdkPayload.getClass();
                DialogContent dialogContent2 = new DialogContent();
                dialogContent2.payload = sdkPayload;
                dialogContent2.dismissAction = sdkDismissFunction;
                dialogContent2.titleProvider = new ValueWrapper(Callback.SDK_DETAILS);
                dialogContent2.bodyProvider = new ValueWrapper(new ApplyBlock(20, dialogContent2));
                ThemedContext themedContext = new ThemedContext(context3, Themes.BaseTheme);
                UCSDKView uCSDKView = new UCSDKView(themedContext, consentConfig2, dialogContent2);
                int i11 = Themes.DialogBaseTheme;
                DialogBuilder dialogBuilder2 = new DialogBuilder(context3, i11);
                DialogParams dialogParams2 = (DialogParams) dialogBuilder2.params;
                dialogParams2.cancelable = true;
                dialogParams2.view = uCSDKView;
                dialogBuilder2.prepare();
                AppDialog appDialog2 = dialogBuilder2.show();
                Window window2 = appDialog2.getWindow();
                if (window2 != null) {
                    window2.setLayout(-1, -2);
                }
                sdkDismissHolder.dialog = appDialog2;
                return Unit.INSTANCE;
            case 27:
                String str9 = (String) obj;
                ((LegalViewModel) this.receiver).titleText.setValue(str9);
                return Unit.INSTANCE;
            case 28:
                String str10 = (String) obj;
                ((LegalViewModel) this.receiver).subtitleText.setValue(str10);
                return Unit.INSTANCE;
            default:
                String str11 = (String) obj;
                ((LegalViewModel) this.receiver).bodyText.setValue(str11);
                return Unit.INSTANCE;
        }
    }
}
