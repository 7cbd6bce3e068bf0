/*
 * Bundles several unrelated single-method roles behind one class, picking the behaviour by the
 * kind field and casting the shared target object to whatever that role needs. The typed
 * constructors fix kind and reject a null target. The constructor taking only an int builds its
 * own target: one preset for kind 24, one for kind 27 and a ValuesStore otherwise. The methods
 * parse event JSON, drive connection plans until one succeeds, build analytics parameter maps,
 * read child bounds, cache compiled regex patterns, snapshot a cache entry and build an
 * authorization header. The instance methods cast target without checking kind, except
 * buildSnowplowEvents, so calling one on an instance made for another role fails with
 * ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.work.impl.WorkDatabase;

import com.google.gson.JsonParseException;

import de.braberio.account.ui.customerinfo.view.UpdateCustomerInfoActivity;
import de.braberio.account.ui.login.LoginActivity;
import de.braberio.account.ui.logout.LogoutActivity;
import de.braberio.activity.MainActivity;
import de.braberio.checkout.ui.finishpayment.FinishPaymentActivity;
import de.braberio.connections.ui.autocomplete.city.CityPickerActivity;
import de.braberio.connections.ui.autocomplete.station.AutoCompleteStationActivity;
import de.braberio.connections.ui.rti.RtiActivity;
import de.braberio.connections.ui.stations.details.StationDetailActivity;
import de.braberio.deeplink.ui.RedirectActivity;
import de.braberio.exploration.ui.explorationmap.ExplorationMapActivity;
import de.braberio.home.ui.NotificationPermissionActivity;
import de.braberio.hybrid.ui.webbooking.HybridWebViewActivity;
import de.braberio.hybrid.ui.webbooking.TrampolineTrustedWebActivity;
import de.braberio.orders.ui.mytickets.FindTicketActivity;
import de.braberio.orders.ui.rebooking.RebookWebViewActivity;
import de.braberio.orders.ui.ticketdetails.TicketDetailsActivity;
import de.braberio.search.ui.producttypes.ChooseProductTypeActivity;
import de.braberio.settings.DebugSettingsActivity;
import de.braberio.settings.ui.notifications.NotificationPreferencesActivity;
import de.braberio.settings.ui.notifications.NotificationPreferencesFragment;
import de.braberio.settings.ui.userpreference.UserPreferenceActivity;
import de.braberio.settings.ui.view.SettingsActivity;
import de.braberio.settings.ui.view.SettingsFragment;
import de.braberio.support.ui.about.AboutActivity;
import de.braberio.support.ui.more.legal.WebViewActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

public final class DispatchingHandler implements Presenter, ConnectionFinder, SuccessObserver, EventMapper, ChildBounds, JsonEventReader {
    // Selects which of the implemented behaviours this instance provides.
    public final int kind;
    /**
     * The object each role works on. Its runtime type must match the cast in whichever method is
     * called.
     */
    public final Object target;

    /**
     * Callers pick one of three presets by number. 24 gives a PoolWrapper whose cache is an
     * LruMap, 27 gives a map from screen classes to display names, and any other value gives a
     * fresh ValuesStore entered into composition.
     */
    public DispatchingHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 24:
                // The PoolWrapper's cache field is replaced right after creation, so the cache
                // that compilePattern reads under the pool's lock is this LruMap.
                PoolWrapper pool = new PoolWrapper(19, false);
                pool.cache = new LruMap(134, 0.75f, true);
                target = pool;
                break;
            case 27:
                // Pairs each activity or fragment class with a display name. Classes paired with
                // null are listed but carry no name.
                target = MapFactory.of(
                        new DimensionPair(MainActivity.class, null),
                        new DimensionPair(AutoCompleteStationActivity.class, null),
                        new DimensionPair(CityPickerActivity.class, null),
                        new DimensionPair(ExplorationMapActivity.class, null),
                        new DimensionPair(FindTicketActivity.class, "Find Booking"),
                        new DimensionPair(NotificationPermissionActivity.class, "Notification Permission"),
                        new DimensionPair(FinishPaymentActivity.class, "Successful Payment"),
                        new DimensionPair(ChooseProductTypeActivity.class, "Choose Product Type"),
                        new DimensionPair(RebookWebViewActivity.class, "Rebooking"),
                        new DimensionPair(StationDetailActivity.class, "Station Details"),
                        new DimensionPair(DebugSettingsActivity.class, "Debug Settings"),
                        new DimensionPair(SettingsActivity.class, null),
                        new DimensionPair(UserPreferenceActivity.class, "User Preference"),
                        new DimensionPair(RedirectActivity.class, null),
                        new DimensionPair(TicketDetailsActivity.class, null),
                        new DimensionPair(AboutActivity.class, "About"),
                        new DimensionPair(RtiActivity.class, null),
                        new DimensionPair(HybridWebViewActivity.class, null),
                        new DimensionPair(TrampolineTrustedWebActivity.class, null),
                        new DimensionPair(NotificationPreferencesActivity.class, null),
                        new DimensionPair(HomeFragment.class, "Home"),
                        new DimensionPair(TicketsFragment.class, "Tickets"),
                        new DimensionPair(StopsFragment.class, "Stops"),
                        new DimensionPair(SettingsFragment2.class, "FAQ"),
                        new DimensionPair(WebViewActivity.class, null),
                        new DimensionPair(WebViewScreenFragment.class, "Web View Screen"),
                        new DimensionPair(CountryPickerFragment.class, "Country Picker"),
                        new DimensionPair(ExplorationMapFragment.class, "Exploration Map"),
                        new DimensionPair(DestinationSelectionFragment.class, "Exploration Map Destination Selection"),
                        new DimensionPair(ExplorationListFragment.class, null),
                        new DimensionPair(SettingsFragment.class, "Settings"),
                        new DimensionPair(ConnectionsFragment.class, null),
                        new DimensionPair(InfoFragment.class, null),
                        new DimensionPair(MapFragmentViewModel.class, "Station Location"),
                        new DimensionPair(TicketDetailsFragment.class, "Ticket Details"),
                        new DimensionPair(StationsSearchFragment.class, "Stations Search"),
                        new DimensionPair(RtiFragment.class, "RTI"),
                        new DimensionPair(TripTimetableFragment.class, "RTI Trip Timetable"),
                        new DimensionPair(NotificationPreferencesFragment.class, "Notification Preferences Fragment"),
                        new DimensionPair(LoginActivity.class, "Login Activity"),
                        new DimensionPair(LogoutActivity.class, "Logout Activity"),
                        new DimensionPair(UpdateCustomerInfoActivity.class, "Update Customer info Activity"));
                break;
            default:
                ValuesStore store = new ValuesStore();
                target = store;
                // A disposed store is left as is. Otherwise a store already marked installed is
                // reported through Checks.fail before enterComposition runs, and installed is set
                // only afterwards, so a repeat install is the case that gets reported.
                if (!store.disposed) {
                    if (store.installed) {
                        Checks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    store.enterComposition();
                    store.installed = true;
                }
                break;
        }
    }

    /**
     * Each typed constructor fixes the kind for its target type and calls getClass on the target,
     * which throws NullPointerException when the target is null.
     */
    public DispatchingHandler(AuthTokenSource target) {
        kind = 0;
        target.getClass();
        this.target = target;
    }

    public DispatchingHandler(ActionHandler target) {
        kind = 1;
        target.getClass();
        this.target = target;
    }

    /**
     * Takes kind and target as given, with no null check or type check, so the pairing must match
     * the casts in the methods that will later be called.
     */
    public DispatchingHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchingHandler(ResultSource target) {
        kind = 3;
        target.getClass();
        this.target = target;
    }

    public DispatchingHandler(ScopeOwner target) {
        kind = 4;
        target.getClass();
        this.target = target;
    }

    public DispatchingHandler(PoolWrapper target) {
        kind = 5;
        target.getClass();
        this.target = target;
    }

    public DispatchingHandler(DataRepository target) {
        kind = 6;
        target.getClass();
        this.target = target;
    }

    public DispatchingHandler(WorkDatabase target) {
        kind = 8;
        target.getClass();
        this.target = target;
    }

    public DispatchingHandler(RequestExecutor target) {
        kind = 9;
        target.getClass();
        this.target = target;
    }

    public DispatchingHandler(StateHolder target) {
        kind = 10;
        target.getClass();
        this.target = target;
    }

    public DispatchingHandler(DownloadSource target) {
        kind = 18;
        target.getClass();
        this.target = target;
    }

    public DispatchingHandler(CacheStore target) {
        kind = 26;
        target.getClass();
        this.target = target;
    }

    public DispatchingHandler(SdkLogger target) {
        kind = 25;
        target.getClass();
        this.target = target;
    }

    /**
     * Dispatches on the event's type string to the matching mapper and returns what it builds. A
     * null or unknown type ends in a JsonParseException naming the value, and so does a telemetry
     * status other than debug or error. The two telemetry branches report and return null for
     * IllegalStateException, NumberFormatException or NullPointerException raised inside their try
     * blocks. Exceptions from the other mappers pass to the caller.
     */
    public static Object parseEvent(JsonObjectNode json, String type) {
        if (type != null) {
            switch (type) {
                case "action":
                    return ActionEventMapper.fromJson(json);
                case "resource":
                    return SharedUtils.parseResourceEvent(json);
                case "view":
                    return ViewEventMapper.fromJson(json);
                case "error":
                    return RumSupport.parseErrorEvent(json);
                case "long_task":
                    return LongTaskEventMapper.fromJson(json);
                case "telemetry": {
                    // The telemetry object and its status are read outside any try. A missing
                    // telemetry member or status throws NullPointerException straight to the
                    // caller, and a member of the wrong node type throws ClassCastException.
                    String status = ((JsonPrimitiveNode) ((JsonObjectNode) json.members.get("telemetry")).members.get("status")).asString();
                    // Debug status skips to the debug parser further down, error status uses the
                    // error parser just below, and any other status reaches the throw after the
                    // error branch.
                    if (!ObjectsHelper.areEqual(status, "debug")) {
                        if (ObjectsHelper.areEqual(status, "error")) {
                            try {
                                // Optional members are null-checked after get, but required ones
                                // (_dd, type, date, service, source, version, telemetry) are
                                // converted at once. So a required member that get returns as null
                                // ends in the NullPointerException handler.
                                ErrorDd dd = ErrorDdParser.parse(json.get("_dd").asObject());
                                String eventType = json.get("type").asString();
                                long date = json.get("date").asLong();
                                String service = json.get("service").asString();
                                ErrorSourceParser sourceParser = ErrorSource.Companion;
                                String sourceName = json.get("source").asString();
                                sourceParser.getClass();
                                ErrorSource source = ErrorSourceParser.fromJson(sourceName);
                                String version = json.get("version").asString();
                                JsonElementNode applicationNode = json.get("application");
                                ErrorApplication application = applicationNode != null ? ErrorApplicationParser.parse(applicationNode.asObject()) : null;
                                JsonElementNode sessionNode = json.get("session");
                                ErrorSession session = sessionNode != null ? ErrorSessionParser.parse(sessionNode.asObject()) : null;
                                JsonElementNode viewNode = json.get("view");
                                ErrorView view = viewNode != null ? ErrorViewParser.parse(viewNode.asObject()) : null;
                                JsonElementNode actionNode = json.get("action");
                                ErrorAction action = actionNode != null ? ErrorActionParser.parse(actionNode.asObject()) : null;
                                JsonElementNode sampleRateNode = json.get("effective_sample_rate");
                                Number sampleRate = sampleRateNode != null ? sampleRateNode.asNumber() : null;
                                JsonElementNode featuresNode = json.get("experimental_features");
                                ArrayList features = null;
                                // experimental_features becomes a list of strings in array order,
                                // e.g. ["a","b"] gives a two-element list. When the member is
                                // absent the list stays null rather than empty.
                                if (featuresNode != null) {
                                    ArrayList elements = featuresNode.asArray().elements;
                                    features = new ArrayList(elements.size());
                                    int size = elements.size();
                                    for (int index = 0; index < size; index++) {
                                        Object element = elements.get(index);
                                        features.add(((JsonElementNode) element).asString());
                                    }
                                }
                                ErrorTelemetry telemetry = ResultUtils.parseErrorTelemetry(json.get("telemetry").asObject());
                                // The type member is checked only after every field has been
                                // parsed. A value other than telemetry throws
                                // IllegalStateException, which the handler below turns into a
                                // report and a null result.
                                if (!ObjectsHelper.areEqual(eventType, "telemetry")) {
                                    throw new IllegalStateException("Check failed.");
                                }
                                // A null service or version throws NullPointerException here,
                                // which is likewise reported and mapped to null.
                                Objects.requireNonNull(service);
                                Objects.requireNonNull(version);
                                return new ErrorTelemetryEvent(dd, date, service, source, version, application, session, view, action, sampleRate, features, telemetry);
                            } catch (IllegalStateException e) {
                                ParseFailures.report("Unable to parse json into type TelemetryErrorEvent", e);
                                return null;
                            } catch (NumberFormatException e) {
                                ParseFailures.report("Unable to parse json into type TelemetryErrorEvent", e);
                                return null;
                            } catch (NullPointerException e) {
                                ParseFailures.report("Unable to parse json into type TelemetryErrorEvent", e);
                                return null;
                            }
                        }
                        // Reached only when the status is neither debug nor error, since the error
                        // branch returns from its try and from each of its handlers.
                        throw new JsonParseException(StringConcatHelper.concat("We could not deserialize the telemetry event with status: ", status));
                    }
                    // Mirrors the error branch field for field, but uses the debug parsers, builds
                    // a DebugTelemetryEvent and reports under the TelemetryDebugEvent message.
                    try {
                        DebugDd dd = DebugDdParser.parse(json.get("_dd").asObject());
                        String eventType = json.get("type").asString();
                        long date = json.get("date").asLong();
                        String service = json.get("service").asString();
                        DebugSourceParser sourceParser = DebugSource.Companion;
                        String sourceName = json.get("source").asString();
                        sourceParser.getClass();
                        DebugSource source = DebugSourceParser.fromJson(sourceName);
                        String version = json.get("version").asString();
                        JsonElementNode applicationNode = json.get("application");
                        DebugApplication application = applicationNode != null ? DebugApplicationParser.parse(applicationNode.asObject()) : null;
                        JsonElementNode sessionNode = json.get("session");
                        DebugSession session = sessionNode != null ? DebugSessionParser.parse(sessionNode.asObject()) : null;
                        JsonElementNode viewNode = json.get("view");
                        DebugView view = viewNode != null ? SharedUtils.parseDebugView(viewNode.asObject()) : null;
                        JsonElementNode actionNode = json.get("action");
                        DebugAction action = actionNode != null ? DebugActionParser.parse(actionNode.asObject()) : null;
                        JsonElementNode sampleRateNode = json.get("effective_sample_rate");
                        Number sampleRate = sampleRateNode != null ? sampleRateNode.asNumber() : null;
                        JsonElementNode featuresNode = json.get("experimental_features");
                        ArrayList features = null;
                        if (featuresNode != null) {
                            ArrayList elements = featuresNode.asArray().elements;
                            features = new ArrayList(elements.size());
                            int size = elements.size();
                            for (int index = 0; index < size; index++) {
                                Object element = elements.get(index);
                                features.add(((JsonElementNode) element).asString());
                            }
                        }
                        DebugTelemetry telemetry = DebugTelemetryParser.parse(json.get("telemetry").asObject());
                        if (!ObjectsHelper.areEqual(eventType, "telemetry")) {
                            throw new IllegalStateException("Check failed.");
                        }
                        Objects.requireNonNull(service);
                        Objects.requireNonNull(version);
                        return new DebugTelemetryEvent(dd, date, service, source, version, application, session, view, action, sampleRate, features, telemetry);
                    } catch (IllegalStateException e) {
                        ParseFailures.report("Unable to parse json into type TelemetryDebugEvent", e);
                        return null;
                    } catch (NumberFormatException e) {
                        ParseFailures.report("Unable to parse json into type TelemetryDebugEvent", e);
                        return null;
                    } catch (NullPointerException e) {
                        ParseFailures.report("Unable to parse json into type TelemetryDebugEvent", e);
                        return null;
                    }
                }
                default:
                    break;
            }
        }
        // Unknown types break out of the switch and end here, as does a null type.
        throw new JsonParseException(StringConcatHelper.concat("We could not deserialize the event with type: ", type));
    }

    /**
     * Asks the planner for a plan and tries it, repeating until a plan yields a connection, the
     * call is canceled or routes run out. Only IOExceptions are collected: the first is kept,
     * later ones are attached to it as suppressed, and it is thrown once hasMoreRoutes reports
     * none left.
     */
    @Override
    public PooledConnection awaitNextResponse() {
        try {
            IOException firstFailure = null;
            while (!((ConnectionPlanner) target).call.canceled) {
                try {
                    ConnectPlan plan = ((ConnectionPlanner) target).nextPlan();
                    // A ready plan skips connecting and goes straight to handleSuccess. Otherwise
                    // TLS is attempted only when the TCP step produced neither a follow-up plan
                    // nor a failure.
                    if (!plan.isReady()) {
                        ConnectResult result = plan.connectTcp();
                        if (result.nextPlan == null && result.failure == null) {
                            result = plan.connectTls();
                        }
                        ConnectPlan nextPlan = result.nextPlan;
                        Throwable failure = result.failure;
                        // The failure is thrown as is. An IOException is caught below and counted
                        // as a route failure, while any other throwable leaves the loop through
                        // the outer catch.
                        if (failure != null) {
                            throw failure;
                        }
                        // A follow-up plan is pushed to the front of deferredPlans, ahead of plans
                        // already deferred. The loop then restarts without touching firstFailure.
                        if (nextPlan != null) {
                            ((ConnectionPlanner) target).deferredPlans.addFirst(nextPlan);
                            continue;
                        }
                    }
                    return plan.handleSuccess();
                } catch (IOException e) {
                    // Example: if routes A and then B fail and no routes remain, A's exception is
                    // thrown with B's in its suppressed list.
                    if (firstFailure == null) {
                        firstFailure = e;
                    } else {
                        ObjectsHelper.addSuppressed(firstFailure, e);
                    }
                    if (!((ConnectionPlanner) target).hasMoreRoutes(null)) {
                        throw firstFailure;
                    }
                }
            }
            // Reached when the call is canceled before any plan succeeded. The null return is
            // reached only if Log2.fail returns.
            Log2.fail("Canceled");
            return null;
        } catch (Throwable th) {
            // Any throwable, checked or not, is rethrown unchanged, so callers see the original
            // IOException or error rather than a wrapper.
            throw rethrow(th);
        }
    }

    @Override
    public Map buildSnowplowEvents(Event event) {
        boolean isSnowplow = event instanceof SnowplowProvider;
        Object obj = target;
        switch (kind) {
            case 7:
                // A null travel end or checkout date is replaced by the Integer 0, so both keys
                // always carry a value. The other ten values are passed through even when null.
                Object fallback = 0;
                FacebookTravelParams params = (FacebookTravelParams) obj;
                if (event instanceof AdjustProvider) {
                    // All twelve parameters share the CallbackAndPartner scope.
                    ParamScope scope = ParamScope.CallbackAndPartner;
                    DimensionPair pair = new DimensionPair("fb_content_type", new AdjustParam(params.contentType, scope));
                    DimensionPair pair2 = new DimensionPair("fb_content_id", new AdjustParam(params.contentId, scope));
                    DimensionPair pair3 = new DimensionPair("fb_currency", new AdjustParam(params.currency, scope));
                    DimensionPair pair4 = new DimensionPair("fb_city", new AdjustParam(params.city, scope));
                    DimensionPair pair5 = new DimensionPair("fb_travel_start", new AdjustParam(params.travelStart, scope));
                    Object travelEnd = params.travelEnd;
                    DimensionPair pair6 = new DimensionPair("fb_travel_end", new AdjustParam(travelEnd == null ? fallback : travelEnd, scope));
                    DimensionPair pair7 = new DimensionPair("fb_checkin_date", new AdjustParam(params.checkinDate, scope));
                    String str = params.checkoutDate;
                    DimensionPair pair8 = new DimensionPair("fb_checkout_date", new AdjustParam(str != null ? str : fallback, scope));
                    DimensionPair pair9 = new DimensionPair("fb_region", new AdjustParam(params.region, scope));
                    DimensionPair pair10 = new DimensionPair("fb_country", new AdjustParam(params.country, scope));
                    DimensionPair pair11 = new DimensionPair("fb_num_adults", new AdjustParam(params.numAdults, scope));
                    DimensionPair pair12 = new DimensionPair("_valueToSum", new AdjustParam(params.valueToSum, scope));
                    Map parameters = MapFactory.of(pair, pair2, pair3, pair4, pair5, pair6, pair7, pair8, pair9, pair10, pair11, pair12);
                    return parameters;
                }
                ErrorReporter.report(MessageBuilder.build("Hybrid adjust event is not supported for ", event));
                return null;
            case 13:
                if (isSnowplow) {
                    SnowplowEvent snowplowEvent = new SnowplowEvent("Ticket", "on_retry");
                    snowplowEvent.label = "failed";
                    // The retry count becomes the property as a decimal string, e.g. attempt 3
                    // gives "3".
                    snowplowEvent.property = String.valueOf(((TicketDownloadFailure) obj).attempt);
                    return Collections.singletonMap("snowplow_event", snowplowEvent);
                }
                ErrorReporter.report(MessageBuilder.build("Manual ticket download failed event is not supported for ", event));
                return null;
            case 14:
                if (isSnowplow) {
                    KeyedBinding keyedBinding = (KeyedBinding) obj;
                    // The action name comes from the binding's value, which must be a
                    // MarketplaceAction.
                    SnowplowEvent snowplowEvent2 = new SnowplowEvent("Ticket Screen", ((MarketplaceAction) keyedBinding.value).getAction());
                    snowplowEvent2.label = "marketplace";
                    return Collections.singletonMap("snowplow_event", snowplowEvent2);
                }
                ErrorReporter.report(MessageBuilder.build("Marketplace pdf event is not supported for ", event));
                return null;
            case 17:
                if (isSnowplow) {
                    // The category comes from the StationNavigation target, and the action name is
                    // fixed.
                    SnowplowEvent snowplowEvent3 = new SnowplowEvent(((StationNavigation) obj).getCategory(), "navigate_to_station.clicked");
                    snowplowEvent3.label = "trip_info";
                    return Collections.singletonMap("snowplow_event", snowplowEvent3);
                }
                ErrorReporter.report(MessageBuilder.build("Navigation around station clicked event is not supported for ", event));
                return null;
            case 20:
                if (isSnowplow) {
                    ProductSelection selection = (ProductSelection) obj;
                    // The screen key serves as the category, and the selection's serializer turns
                    // the products map into the property string. products must be a LinkedHashMap,
                    // or the cast fails.
                    SnowplowEvent snowplowEvent4 = new SnowplowEvent(selection.screen.getKey(), "products.confirmed");
                    Passengers passengers = selection.serializer;
                    LinkedHashMap products = (LinkedHashMap) selection.products;
                    snowplowEvent4.property = ((Serializer) passengers).serialize(Object.class, products);
                    return Collections.singletonMap("snowplow_event", snowplowEvent4);
                }
                // Unlike the other cases, the unsupported report here is built from the screen key
                // plus the message.
                UnsupportedEvents.report(((ProductSelection) obj).screen.getKey(), " product selection event is not supported for ", event);
                return null;
            case 21:
                // fromHeader picks the label: true gives header, false gives card.
                boolean fromHeader = ((BarcodeScreenOrigin) obj).fromHeader;
                String label;
                if (fromHeader) {
                    label = "header";
                } else {
                    if (fromHeader) {
                        ErrorReporter.fail();
                        return null;
                    }
                    label = "card";
                }
                if (isSnowplow) {
                    SnowplowEvent snowplowEvent5 = new SnowplowEvent("Ticket Screen", "barcode.opened");
                    snowplowEvent5.label = label;
                    return Collections.singletonMap("snowplow_event", snowplowEvent5);
                }
                ErrorReporter.report(MessageBuilder.build("Qr Code Ticket Screen Opened event is not supported for ", event));
                return null;
            default:
                // Covers every remaining kind. The category comes from the binding's value and the
                // action from the PoolWrapper stored in the binding. For a SnowplowProvider event,
                // a null action throws NullPointerException instead of being reported.
                KeyedBinding keyedBinding2 = (KeyedBinding) obj;
                if (isSnowplow) {
                    SnowplowEvent snowplowEvent6 = new SnowplowEvent(((CategoryProvider) keyedBinding2.value).getCategory(), Objects.requireNonNull(((PoolWrapper) keyedBinding2.store).actionFor(event)));
                    snowplowEvent6.label = "trip_info";
                    return Collections.singletonMap("snowplow_event", snowplowEvent6);
                }
                ErrorReporter.report(MessageBuilder.build("segment warning clicked event is not supported for ", event));
                return null;
        }
    }

    /**
     * Exposes the same planner that awaitNextResponse drives.
     */
    @Override
    public ConnectionPlanner getDelegate() {
        return (ConnectionPlanner) target;
    }

    @Override
    public View getChildAt(int i) {
        return ((androidx.recyclerview.widget.e) target).F(i);
    }

    /**
     * The result is n minus the right padding, e.g. n 1080 with padding 24 gives 1056.
     */
    @Override
    public int getContentEnd() {
        androidx.recyclerview.widget.e layoutManager = (androidx.recyclerview.widget.e) target;
        return layoutManager.n - layoutManager.getPaddingRight();
    }

    @Override
    public int getPaddingStart() {
        return ((androidx.recyclerview.widget.e) target).getPaddingLeft();
    }

    @Override
    public int getViewLeft(View view) {
        // The left edge is the value from L minus leftMargin, e.g. 100 and 8 give 92. The view's
        // layout params must be ItemLayoutParams, or the cast throws.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ItemLayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.e.L(view) - marginLayoutParams.leftMargin;
    }

    @Override
    public int getViewRight(View view) {
        // Mirrors getViewLeft: the value from O plus rightMargin, e.g. 300 and 8 give 308.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ItemLayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.e.O(view) + marginLayoutParams.rightMargin;
    }

    /**
     * Reads the optional type member and passes the whole object to parseEvent. JsonParseException
     * and IllegalStateException are logged as errors to the maintainer and telemetry targets, with
     * a ParseFailureMessage tagged 0 or 1 by exception kind, and the result is null. Other
     * exceptions propagate to the caller.
     */
    @Override
    public Object deserialize(Object obj) {
        Object logger = target;
        JsonObjectNode json = (JsonObjectNode) obj;
        json.getClass();
        try {
            // A missing type member gives a null type, which parseEvent rejects with
            // JsonParseException, so it is logged here rather than thrown.
            JsonPrimitiveNode typeNode = (JsonPrimitiveNode) json.members.get("type");
            String type = typeNode != null ? typeNode.asString() : null;
            return parseEvent(json, type);
        } catch (JsonParseException e) {
            RumSupport.log((SdkLogger) logger, SdkLogLevel.ERROR, ListFactory.of(new SdkLogTarget[]{SdkLogTarget.MAINTAINER, SdkLogTarget.TELEMETRY}), new ParseFailureMessage(json, 0), e, 48);
            return null;
        } catch (IllegalStateException e) {
            RumSupport.log((SdkLogger) logger, SdkLogLevel.ERROR, ListFactory.of(new SdkLogTarget[]{SdkLogTarget.MAINTAINER, SdkLogTarget.TELEMETRY}), new ParseFailureMessage(json, 1), e, 48);
            return null;
        }
    }

    /**
     * Completes the edit and reads the entry back under the cache's lock, so no code that also
     * synchronizes on the cache can run between the two steps. Returns null when the cache has no
     * snapshot for the key.
     */
    public SnapshotHandle takeSnapshot() {
        CacheEditor editor = (CacheEditor) target;
        DiskStore cache = (DiskStore) editor.cache;
        CacheSnapshot snapshot;
        synchronized (cache) {
            editor.complete(true);
            snapshot = cache.get(((CacheEntry) editor.entry).key);
        }
        if (snapshot != null) {
            return new SnapshotHandle(snapshot);
        }
        return null;
    }

    /**
     * Returns the cached Pattern for the string, compiling and storing one on a miss. Only the
     * lookup holds the pool's lock, so two callers that miss on the same string may each compile
     * and store a pattern. Invalid syntax throws PatternSyntaxException from Pattern.compile, and
     * nothing is cached then.
     */
    public Pattern compilePattern(String str) {
        PoolWrapper pool = (PoolWrapper) target;
        Object cached;
        synchronized (pool) {
            cached = ((LruMap) pool.cache).get(str);
        }
        Pattern pattern = (Pattern) cached;
        if (pattern == null) {
            pattern = Pattern.compile(str);
            ((PoolWrapper) target).put(str, pattern);
        }
        return pattern;
    }

    /**
     * No stored token, an empty token or an empty decoded text each give null. Otherwise the
     * decoded text follows "Bearer ", e.g. text abc gives "Bearer abc".
     */
    public String getAuthorizationHeader() {
        AuthTokenSource source = (AuthTokenSource) target;
        TokenHolder holder = source.session.storage.token;
        String token = holder.hasToken() ? holder.getToken() : null;
        String decoded = token == null || token.length() == 0 ? null : TokenCodec.decode(token).asText();
        if (decoded == null || decoded.length() == 0) {
            return null;
        }
        return "Bearer ".concat(decoded);
    }

    /**
     * Forwards the result unchanged to the wrapped callback.
     */
    @Override
    public void onSuccess(Object obj) {
        ((ResultCallback) target).invoke(obj);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets a checked
        // exception escape without a throws clause. The declared return type only lets callers
        // write throw rethrow(t).
        throw (T) t;
    }
}
