/*
 * Builds each app service once, in the constructor, and stores it in a map keyed by its exact
 * class, next to factories for the types that each screen gets new. Services are created in
 * dependency order: a get() call inside the constructor returns null for any type not yet
 * provided. The per-screen factories are lambdas that call get() only when a screen is injected,
 * so they see the finished map. Two Retrofit clients point at one address: one reads JSON with
 * Gson, the other with the Moshi instance that the serializer and many use cases also hold.
 */
package di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.bravatro.mobile.consumer.EsbApiService;
import com.bravatro.mobile.consumer.LegacyApiService;
import com.bravatro.mobile.consumer.utility.Constants;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import account.LoginService;
import analytics.Analytics;
import analytics.CachedSessionSource;
import analytics.FirstLaunchHelper;
import analytics.SessionStore;
import cache.SessionCache;
import networkservice.ConnectionChecker;
import networkservice.ErrorStringProvider;
import networkservice.NetworkService;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import session.AccountSession;
import ui.LaunchPrefs;
import ui.NotificationActionCallback;
import analytics.BookingService;
import analytics.PaymentService;
import analytics.PurchaseManager;
import androidx.lifecycle.ViewModelProvider;
import de.braberio.ancillary.data.AncillaryRepository;
import reservation.ReservationStore;
import wq.SeatReservationTracker;

/**
 * The app's object graph: one instance of each service. inject() fills the fields that a screen
 * leaves for it: those that are not private or static and are still null, with the service of
 * that type, or with a new object of a type made for each screen (a presenter).
 *
 * The backend's address is the setting "bravatro.api.url" (a system property), by default
 * Constants.BASE_URL.
 */
public class AppComponent {

    /**
     * Keyed by the exact class given to provide(), so a lookup by a supertype finds nothing: the
     * Application is stored only under Application.class, and a field typed Context is not filled
     * from it.
     */
    private final Map<Class<?>, Object> instances = new HashMap<>();
    /**
     * Suppliers run again on every injection that needs their type; get() never reads this map.
     */
    private final Map<Class<?>, Supplier<?>> screenObjects = new HashMap<>();

    public AppComponent(Application application) {
        // One private preferences file backs every store below that takes preferences (session
        // cache, currency, consent, reservations, payment id, notification flags, vouchers,
        // invoices), so they all share one file.
        SharedPreferences preferences = application.getSharedPreferences("com.bravatro.consumer.data", Context.MODE_PRIVATE);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                // Answers on the main thread, as Retrofit does by itself on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        // Kept in a local so the same proxy goes into the map and into LoginService, TripsService,
        // BookingService, PaymentService and each SignUpPresenter.
        EsbApiService esbApiService = retrofit.create(EsbApiService.class);

        provide(SharedPreferences.class, preferences);
        provide(EsbApiService.class, esbApiService);
        // Made by the same Gson client, so it shares its address and main-thread callbacks.
        provide(LegacyApiService.class, retrofit.create(LegacyApiService.class));
        provide(LoginService.class, new LoginService(esbApiService));
        provide(Analytics.class, new Analytics());
        provide(CachedSessionSource.class, new CachedSessionSource(application));
        provide(SessionStore.class, new SessionStore(application));
        provide(FirstLaunchHelper.class, new FirstLaunchHelper());
        provide(LaunchPrefs.class, new LaunchPrefs());
        provide(NotificationActionCallback.class, new NotificationActionCallback(application));
        provide(SessionCache.class, new SessionCache(preferences));
        provide(AccountSession.class, AccountSession.from(application));

        provide(Application.class, application);
        provide(trips.TripsService.class, new trips.TripsService(esbApiService));
        provideForEachScreen(bustracker.TrackMyBusPresenter.class, bustracker.TrackMyBusPresenter::new);

        provideForEachScreen(com.bravatro.mobile.consumer.bookatrip.bookatrip.BookATripPresenter.class,
                () -> new com.bravatro.mobile.consumer.bookatrip.bookatrip.BookATripPresenter(application));
        // get() runs inside the lambda when a screen is injected, not here, so these presenters
        // would also see services provided further down.
        provideForEachScreen(com.bravatro.mobile.consumer.mycart.selectschedule.SelectDepartureReturnPresenter.class,
                () -> new com.bravatro.mobile.consumer.mycart.selectschedule.SelectDepartureReturnPresenter(
                        get(EsbApiService.class), get(LegacyApiService.class)));
        provideForEachScreen(retailers.FindRetailerPresenter.class, () -> new retailers.FindRetailerPresenter(
                get(EsbApiService.class), get(LegacyApiService.class)));
        provide(BookingService.class, new BookingService(esbApiService));
        provide(PaymentService.class, new PaymentService(esbApiService));

        provideForEachScreen(memberlogin.MemberLoginPresenter.class, () -> new memberlogin.MemberLoginPresenter(application,
                get(LoginService.class), get(Analytics.class), get(AccountSession.class), get(SessionStore.class)));
        // Takes the captured esbApiService directly; it is the same object that
        // get(EsbApiService.class) returns.
        provideForEachScreen(signup.SignUpPresenter.class, () -> new signup.SignUpPresenter(application, esbApiService,
                get(LoginService.class), get(Analytics.class), get(AccountSession.class)));

        // The de.braberio backend, at the same address; its entities are read with Moshi
        Moshi moshi = serialization.Serializer.Companion.createMoshi();
        Converter.Factory moshiConverterFactory = MoshiConverterFactory.create(moshi);
        provide(Moshi.class, moshi);
        provide(Converter.Factory.class, moshiConverterFactory);
        // A second client with the Moshi converter and no callback executor of its own, so
        // Retrofit's default applies; baseUrl() is read again here.
        provide(NetworkService.class, new Retrofit.Builder()
                .baseUrl(baseUrl())
                .addConverterFactory(moshiConverterFactory)
                .build()
                .create(NetworkService.class));
        provide(ConnectionChecker.class, new ConnectionChecker(application));
        provide(ErrorStringProvider.class, new ErrorStringProvider(application));

        serialization.Serializer serializer = new serialization.Serializer(moshi);
        provide(serialization.Serializer.class, serializer);
        // Matching is by exact class: a field typed CoroutineDispatcher gets the IO dispatcher,
        // one typed MainCoroutineDispatcher gets the main one.
        provide(kotlinx.coroutines.CoroutineDispatcher.class, kotlinx.coroutines.Dispatchers.getIO());
        provide(kotlinx.coroutines.MainCoroutineDispatcher.class, kotlinx.coroutines.Dispatchers.getMain());
        provide(stationdetail.RouteProvider.class, new stationdetail.RouteProvider());
        provide(helpers.PermissionHelper.class, new helpers.PermissionHelper());
        provide(bitmap.GetScaledBitmapDescriptor.class, new bitmap.GetScaledBitmapDescriptor(application));
        provide(androidx.collection.ShowLocationOnMap.class, new androidx.collection.ShowLocationOnMap());
        provide(localization.GetLocaleDisplayName.class, new localization.GetLocaleDisplayName());
        // Kept in a local because CurrencyStorage must hold the same instance that is provided on
        // its own.
        currency.UserSelectedCurrencyPreference selectedCurrency = new currency.UserSelectedCurrencyPreference(preferences, serializer);
        provide(currency.UserSelectedCurrencyPreference.class, selectedCurrency);
        provide(currency.CurrencyStorage.class, new currency.CurrencyStorage(preferences, serializer, selectedCurrency,
                new currency.CurrencyConfigurationSource(application, serializer)));
        // One consent instance, shared with the class built on the next line.
        consent.ConsentManager consentManager = new consent.ConsentManager(preferences);
        provide(consent.ConsentManager.class, consentManager);
        provide(salesforce.SalesforceEnabled.class, new salesforce.SalesforceEnabled(consentManager));
        provide(remoteconfig.GetRemoteConfig.class, new remoteconfig.GetRemoteConfig());
        provide(distance.GetDistanceUnit.class, new distance.GetDistanceUnit(application));
        // The same store goes to ClearCart here and later to the repositories and cart holder that
        // ask for it.
        reservation.ReservationStore reservationStore = new reservation.ReservationStore(preferences);
        provide(reservation.ReservationStore.class, reservationStore);
        provide(cartstore.CartStore.class, new cartstore.CartStore());
        // CartStore must already be provided at this point: get() reads the map as filled so far
        // and returns null for a type provided later.
        provide(cart.ClearCart.class, new cart.ClearCart(reservationStore, get(cartstore.CartStore.class)));
        provide(headers.AppHeadersInterceptor.class, new headers.AppHeadersInterceptor());
        provide(rebooking.RebookingConfigurationProvider.class, new rebooking.RebookingConfigurationProvider(application));
        provide(bookingweb.BookingWebHelper.class, new bookingweb.BookingWebHelper());
        provide(session.SessionHelper.class, new session.SessionHelper());
        // Read back once into locals for the four use cases below that take the same network
        // service, connectivity check, converter and error texts.
        ConnectionChecker connectionChecker = get(ConnectionChecker.class);
        ErrorStringProvider errorStringProvider = get(ErrorStringProvider.class);
        NetworkService networkService = get(NetworkService.class);
        // GlobalScope is not tied to any screen, so work launched on it keeps running after the
        // screen is gone.
        provide(kotlinx.coroutines.CoroutineScope.class, kotlinx.coroutines.GlobalScope.INSTANCE);
        // Registered per screen, but WorkManager.getInstance hands back the process-wide instance,
        // so every screen ends up with the same object.
        provideForEachScreen(androidx.work.WorkManager.class, () -> androidx.work.WorkManager.getInstance(application));
        provide(adjust.AdjustEventKeyProvider.class, new adjust.AdjustEventKeyProvider());
        provide(cartactions.ClearExpiredCartAction.class, new cartactions.ClearExpiredCartAction(get(cart.ClearCart.class)));
        provide(cartexpiration.ExpiredCartManager.class, new cartexpiration.ExpiredCartManager(application, moshi));
        provide(payment.PaymentIdPreference.class, new payment.PaymentIdPreference(preferences));
        provide(serializing.SerializeTripMetaData.class, new serializing.SerializeTripMetaData(moshi));
        provide(deserializing.DeserializeTripMetaData.class, new deserializing.DeserializeTripMetaData(moshi));
        provide(notification.NotificationManager.class, new notification.NotificationManager(application));
        provide(breakintent.GetBreakNotificationIntent.class, new breakintent.GetBreakNotificationIntent(application));
        provide(rti.GetRtiStatus.class, new rti.GetRtiStatus(networkService, connectionChecker, moshiConverterFactory, errorStringProvider));
        provide(rti.IsNowBeforeTripDepartureTime.class, new rti.IsNowBeforeTripDepartureTime(networkService, connectionChecker, moshiConverterFactory, errorStringProvider));
        provide(rti.ShowRtiNotification.class, new rti.ShowRtiNotification(application,
                get(notification.NotificationManager.class), get(breakintent.GetBreakNotificationIntent.class)));
        provide(breakusecase.IsRideExist.class, new breakusecase.IsRideExist(networkService, connectionChecker, moshiConverterFactory, errorStringProvider));
        provide(breakusecase.IsBreakNotificationShown.class, new breakusecase.IsBreakNotificationShown(preferences));
        provide(breakusecase.SetBreakNotificationShown.class, new breakusecase.SetBreakNotificationShown(preferences));
        provide(breakend.BreakEndAlarmManager.class, new breakend.BreakEndAlarmManager(application));
        // These two repositories are never put in the map; the departure one is shared by the
        // checker and the handler, the geofencing one is held only by the dismissal class.
        repository.DepartureNotificationRepository departureNotifications = new repository.DepartureNotificationRepository(preferences);
        repository.GeofencingNotificationRepository geofencingNotifications = new repository.GeofencingNotificationRepository(preferences);
        provide(checker.NotificationChecker.class, new checker.NotificationChecker(departureNotifications));
        provide(handler.NotificationHandler.class, new handler.NotificationHandler(departureNotifications));
        provide(dismissal.DismissGeofencingNotification.class, new dismissal.DismissGeofencingNotification(geofencingNotifications));
        provide(de.braberio.orders.ui.departure.DepartureNotification.Factory.class,
                new de.braberio.orders.ui.departure.DepartureNotification.Factory(get(breakintent.GetBreakNotificationIntent.class)));
        provide(de.braberio.orders.ui.geofencing.ArrivalNotification.Factory.class, new de.braberio.orders.ui.geofencing.ArrivalNotification.Factory());
        // Each injection builds a new permission checker and calls getGeofencingClient again.
        provideForEachScreen(geofence.AddGeofence.class, () -> new geofence.AddGeofence(application,
                new permission.PermissionChecker(application), com.google.android.gms.location.LocationServices.getGeofencingClient(application)));
        // Receives this component while it is still being filled; the services provided below are
        // in the map once the constructor returns.
        provide(ViewModelProvider.Factory.class, new AppViewModelFactory(this));

        provide(AncillaryRepository.class, new AncillaryRepository(get(NetworkService.class),
                get(ConnectionChecker.class), moshiConverterFactory, get(ErrorStringProvider.class),
                get(ReservationStore.class)));
        provide(SeatReservationTracker.class, new SeatReservationTracker(get(Analytics.class)));

        provide(tracking.Analytics.class, new tracking.Analytics(get(Analytics.class)));
        provide(navigation.ExternalNavigator.class, new navigation.ExternalNavigator());
        provide(domain.TicketsRepository.class, new domain.TicketsRepository());
        provide(domain.BookingRepository.class, new domain.BookingRepository());
        provide(domain.SearchOrderUseCase.class, new domain.SearchOrderUseCase(get(NetworkService.class),
                get(domain.TicketsRepository.class), get(ConnectionChecker.class), moshiConverterFactory,
                get(ErrorStringProvider.class)));
        provide(domain.GetOrderUids.class, new domain.GetOrderUids(get(domain.SearchOrderUseCase.class)));
        provide(pdf.PdfOrderInfoGetter.class, new pdf.PdfOrderInfoGetter(get(domain.SearchOrderUseCase.class)));

        provide(uu.DebugBuildConfig.class, new uu.DebugBuildConfig(application));
        provide(n50.RedirectUrlProvider.class, new n50.RedirectUrlProvider(application));
        provide(redirect.RedirectUrlProvider.class, new redirect.RedirectUrlProvider(application));
        // baseUrl() always ends with a slash, which this strips: a setting ending in "/api" gives
        // Retrofit "/api/" and gives ApiConfig "/api".
        provide(dr.ApiConfig.class, new dr.ApiConfig(baseUrl().replaceAll("/$", "")));
        provide(paymentmethods.AvailablePaymentMethods.class, new paymentmethods.AvailablePaymentMethods(
                get(NetworkService.class), get(ConnectionChecker.class), moshiConverterFactory,
                get(ErrorStringProvider.class), get(reservation.ReservationStore.class)));
        provide(paymentmethods.PaymentMethodResolver.class, new paymentmethods.PaymentMethodResolver());
        provide(paymentmethods.PaymentMethodFilter.class, new paymentmethods.PaymentMethodFilter(get(paymentmethods.PaymentMethodResolver.class)));
        provide(booking.PaymentMethodRouter.class, new booking.PaymentMethodRouter());
        // Each screen gets its own payment options store, so options chosen on one screen are not
        // seen by another.
        provideForEachScreen(booking.PaymentOptionsStore.class, booking.PaymentOptionsStore::new);
        provide(searchcriteria.SearchCriteriaStore.class, new searchcriteria.SearchCriteriaStore());
        provide(price.PriceFormatter.class, new price.PriceFormatter(get(currency.CurrencyStorage.class)));
        provide(price.DualPriceFormatter.class, new price.DualPriceFormatter(get(currency.CurrencyStorage.class)));
        // ResourceProvider and HtmlParser are made inline and never provided, so no other object
        // can be injected with these instances.
        provide(price.PriceTextFormatter.class, new price.PriceTextFormatter(application, new resource.ResourceProvider(application),
                get(price.PriceFormatter.class), get(price.DualPriceFormatter.class), new text.HtmlParser()));
        provide(pricing.PriceResources.class, new pricing.PriceResources(get(price.PriceFormatter.class)));
        provide(cartstore.CartUpdates.class, new cartstore.CartUpdates());
        provide(cartstore.CartProvider.class, new cartstore.CartProvider(get(cartstore.CartStore.class)));
        // Holds the same CartStore as CartProvider and ClearCart, and the same CartUpdates that is
        // provided on its own.
        provide(cartstore.CartHolder.class, new cartstore.CartHolder(get(NetworkService.class), get(ConnectionChecker.class),
                moshiConverterFactory, get(ErrorStringProvider.class), get(reservation.ReservationStore.class),
                get(cartstore.CartStore.class), get(cartstore.CartUpdates.class)));
        provide(store.VoucherStore.class, new store.VoucherStore(preferences));
        // Needs CartHolder, so it must stay after the line that provides it, or get() returns null
        // here.
        provide(repository.VoucherRepository.class, new repository.VoucherRepository(get(NetworkService.class),
                get(ConnectionChecker.class), moshiConverterFactory, get(ErrorStringProvider.class),
                get(reservation.ReservationStore.class), get(store.VoucherStore.class), get(cartstore.CartHolder.class)));
        provide(data.PassengerStore.class, new data.PassengerStore());
        provide(data.PassengerApi.class, new data.PassengerApi(get(NetworkService.class), get(ConnectionChecker.class),
                moshiConverterFactory, get(ErrorStringProvider.class), get(data.PassengerStore.class)));
        provide(fraud.RavelinGuard.class, new fraud.RavelinGuard(get(remoteconfig.GetRemoteConfig.class)));
        provide(extras.ExtrasTracker.class, new extras.ExtrasTracker(get(tracking.Analytics.class)));
        provide(checkout.CheckoutNavigator.class, new checkout.CheckoutNavigator());
        provide(passenger.PassengerNavigator.class, new passenger.PassengerNavigator());
        provide(invoice.InvoiceStore.class, new invoice.InvoiceStore(preferences));
        provide(paymentui.InvoiceNavigator.class, new paymentui.InvoiceNavigator());
    }

    /**
     * Retrofit rejects a base URL whose path does not end in "/", so one is added when it is
     * missing: a value ending "/api" becomes "/api/", while "/api/" is kept as it is.
     */
    static String baseUrl() {
        String url = System.getProperty("bravatro.api.url", Constants.BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * HashMap.put replaces an earlier instance of the same type, so a later provide() wins; a type
     * registered here is never built per screen, because inject() checks this map first.
     */
    private <T> void provide(Class<T> type, T instance) {
        instances.put(type, instance);
    }

    /** A type of which each screen that leaves a field for it gets a new one (a presenter). */
    private <T> void provideForEachScreen(Class<T> type, Supplier<T> factory) {
        screenObjects.put(type, factory);
    }

    /**
     * Returns only what provide() stored: null for a type that was never provided or is only
     * provided per screen, and, while the constructor runs, null for types provided later.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        return (T) instances.get(type);
    }

    public void inject(Object target) {
        // Walks from the concrete class up through each superclass and stops before Object, so
        // fields declared by a base screen class are filled too; getDeclaredFields sees one class
        // at a time.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Primitive fields are skipped because field.get boxes their value, which is never
                // null, so the null test below could not pass; private and static fields are never
                // touched.
                if (Modifier.isPrivate(modifiers) || Modifier.isStatic(modifiers) || field.getType().isPrimitive()) {
                    continue;
                }
                try {
                    // Needed to read and write fields that are package-private or protected in
                    // another package.
                    field.setAccessible(true);
                    // Only empty fields are filled: a value set at declaration or by an earlier
                    // inject() is kept, so calling inject twice does not replace a presenter.
                    if (field.get(target) == null) {
                        // containsKey instead of a null test: a type provided with a null value
                        // stays null and is not built per screen.
                        Object instance = instances.containsKey(field.getType())
                                ? instances.get(field.getType()) : newScreenObject(field.getType(), target);
                        // When nothing can be supplied, the field stays null and no error is
                        // raised.
                        if (instance != null) {
                            field.set(target, instance);
                        }
                    }
                } catch (ReflectiveOperationException e) {
                    // A failure to build or set stops the injection with the field in the message;
                    // fields set before it stay set.
                    throw new IllegalStateException("Cannot inject " + field, e);
                }
            }
        }
    }

    /**
     * A new object of its own for the screen (a presenter): a type provided for each screen, built
     * from this component or built for the screen itself (a navigator taking its activity), so
     * that two screens of one kind never share one; null for any other type.
     */
    private Object newScreenObject(Class<?> type, Object target) throws ReflectiveOperationException {
        // The supplier runs on every call, so two fields of one type on the same screen get two
        // different objects.
        if (screenObjects.containsKey(type)) {
            return screenObjects.get(type).get();
        }
        // One that works for the screen (a navigator) is made with it.
        for (Constructor<?> constructor : type.getConstructors()) {
            // Context is excluded, so a constructor Foo(Context) is not called with the screen
            // even though an Activity is a Context, while Foo(Activity), or Foo of an interface
            // the screen implements, is called.
            if (constructor.getParameterCount() == 1 && constructor.getParameterTypes()[0] != Context.class
                    && constructor.getParameterTypes()[0].isInstance(target)) {
                // Takes the first match; getConstructors returns constructors in no set order, so
                // when several match, which one runs is not defined.
                return constructor.newInstance(target);
            }
        }
        try {
            // A type with a public constructor taking this component gets a new object built from
            // the whole graph, one for each field.
            return type.getConstructor(AppComponent.class).newInstance(this);
        } catch (NoSuchMethodException e) {
            // No way to build it, so the caller leaves the field null.
            return null;
        }
    }

    /** Gives the purchase manager the backend services. */
    public void injectPurchaseManager(PurchaseManager purchaseManager) {
        // Follows the same rules as a screen: only its non-private, non-static fields that are
        // still null get filled.
        inject(purchaseManager);
    }
}
