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

/**
 * The app's object graph: one instance of each service. inject() fills the fields that a screen
 * leaves for it: those that are not private or static and are still null, with the service of
 * that type, or with a new object of a type made for each screen (a presenter).
 *
 * The backend's address is the setting "bravatro.api.url" (a system property), by default
 * Constants.BASE_URL.
 */
public class AppComponent {

    private final Map<Class<?>, Object> instances = new HashMap<>();
    private final Map<Class<?>, Supplier<?>> screenObjects = new HashMap<>();

    public AppComponent(Application application) {
        SharedPreferences preferences = application.getSharedPreferences("com.bravatro.consumer.data", Context.MODE_PRIVATE);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                // Answers on the main thread, as Retrofit does by itself on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        EsbApiService esbApiService = retrofit.create(EsbApiService.class);

        // Start
        provide(SharedPreferences.class, preferences);
        provide(EsbApiService.class, esbApiService);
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

        // Home, trips and check-in
        provide(Application.class, application);
        provide(trips.TripsService.class, new trips.TripsService(esbApiService));

        // Booking and purchase
        provideForEachScreen(com.bravatro.mobile.consumer.bookatrip.bookatrip.BookATripPresenter.class,
                () -> new com.bravatro.mobile.consumer.bookatrip.bookatrip.BookATripPresenter(application));
        provideForEachScreen(com.bravatro.mobile.consumer.mycart.selectschedule.SelectDepartureReturnPresenter.class,
                () -> new com.bravatro.mobile.consumer.mycart.selectschedule.SelectDepartureReturnPresenter(
                        get(EsbApiService.class), get(LegacyApiService.class)));
        provideForEachScreen(retailers.FindRetailerPresenter.class, () -> new retailers.FindRetailerPresenter(
                get(EsbApiService.class), get(LegacyApiService.class)));
        provide(BookingService.class, new BookingService(esbApiService));
        provide(PaymentService.class, new PaymentService(esbApiService));

        // Rewards and sign-in
        provide(memberlogin.MemberLoginPresenter.class, new memberlogin.MemberLoginPresenter(application,
                get(LoginService.class), get(Analytics.class), get(AccountSession.class), get(SessionStore.class)));
        provide(signup.SignUpPresenter.class, new signup.SignUpPresenter(application, esbApiService,
                get(LoginService.class), get(Analytics.class), get(AccountSession.class)));

        // The de.braberio backend, at the same address; its entities are read with Moshi
        Moshi moshi = new Moshi.Builder().build();
        Converter.Factory moshiConverterFactory = MoshiConverterFactory.create(moshi);
        provide(Moshi.class, moshi);
        provide(Converter.Factory.class, moshiConverterFactory);
        provide(NetworkService.class, new Retrofit.Builder()
                .baseUrl(baseUrl())
                .addConverterFactory(moshiConverterFactory)
                .build()
                .create(NetworkService.class));
        provide(ConnectionChecker.class, new ConnectionChecker(application));
        provide(ErrorStringProvider.class, new ErrorStringProvider(application));

        // de.braberio checkout and payments
        provide(reservation.ReservationStore.class, new reservation.ReservationStore());
        provide(uu.DebugBuildConfig.class, new uu.DebugBuildConfig(application));
        provide(n50.RedirectUrlProvider.class, new n50.RedirectUrlProvider(application));
        provide(paymentmethods.AvailablePaymentMethods.class, new paymentmethods.AvailablePaymentMethods(
                get(NetworkService.class), get(ConnectionChecker.class), moshiConverterFactory,
                get(ErrorStringProvider.class), get(reservation.ReservationStore.class)));
        provide(googlepay.GooglePayPaymentHandler.class, new googlepay.GooglePayPaymentHandler());
    }

    static String baseUrl() {
        String url = System.getProperty("bravatro.api.url", Constants.BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    private <T> void provide(Class<T> type, T instance) {
        instances.put(type, instance);
    }

    /** A type of which each screen that leaves a field for it gets a new one (a presenter). */
    private <T> void provideForEachScreen(Class<T> type, Supplier<T> factory) {
        screenObjects.put(type, factory);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        return (T) instances.get(type);
    }

    public void inject(Object target) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isPrivate(modifiers) || Modifier.isStatic(modifiers) || field.getType().isPrimitive()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    if (field.get(target) == null) {
                        Object instance = instances.containsKey(field.getType())
                                ? instances.get(field.getType()) : newScreenObject(field.getType(), target);
                        if (instance != null) {
                            field.set(target, instance);
                        }
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot inject " + field, e);
                }
            }
        }
    }

    /**
     * A new object of its own for the screen (a presenter): a type provided for each screen, one
     * built over the screen's activity (a navigator) or built from this component, so that two
     * screens of one kind never share one; null for any other type.
     */
    private Object newScreenObject(Class<?> type, Object target) throws ReflectiveOperationException {
        if (screenObjects.containsKey(type)) {
            return screenObjects.get(type).get();
        }
        if (target instanceof androidx.fragment.app.FragmentActivity) {
            // A screen's navigator: built over the activity whose fragments it shows
            try {
                return type.getConstructor(androidx.fragment.app.FragmentActivity.class).newInstance(target);
            } catch (NoSuchMethodException e) {
                // not one
            }
        }
        try {
            return type.getConstructor(AppComponent.class).newInstance(this);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    // Booking and purchase
    /** Gives the purchase manager the backend services. */
    public void injectPurchaseManager(PurchaseManager purchaseManager) {
        inject(purchaseManager);
    }
}
