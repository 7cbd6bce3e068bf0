package di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.bravatro.mobile.consumer.EsbApiService;
import com.bravatro.mobile.consumer.LegacyApiService;
import com.bravatro.mobile.consumer.utility.Constants;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import account.LoginService;
import analytics.Analytics;
import analytics.CachedSessionSource;
import analytics.FirstLaunchHelper;
import analytics.SessionStore;
import cache.SessionCache;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import session.AccountSession;
import ui.LaunchPrefs;
import ui.NotificationActionCallback;
import analytics.BookingService;
import analytics.PaymentService;
import analytics.PurchaseManager;

/**
 * The app's object graph: one instance of each service. inject() fills the fields that a screen
 * leaves for it: those that are not private or static, are still null, and have a type provided
 * here.
 *
 * The backend's address is the setting "bravatro.api.url" (a system property), by default
 * Constants.BASE_URL.
 */
public class AppComponent {

    private final Map<Class<?>, Object> instances = new HashMap<>();

    public AppComponent(Application application) {
        SharedPreferences preferences = application.getSharedPreferences("com.bravatro.consumer.data", Context.MODE_PRIVATE);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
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

        // Booking and purchase
        provide(BookingService.class, new BookingService(esbApiService));
        provide(PaymentService.class, new PaymentService(esbApiService));

        // Rewards and sign-in

        // Reminders and push
    }

    static String baseUrl() {
        String url = System.getProperty("bravatro.api.url", Constants.BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    private <T> void provide(Class<T> type, T instance) {
        instances.put(type, instance);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        return (T) instances.get(type);
    }

    public void inject(Object target) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Object instance = instances.get(field.getType());
                int modifiers = field.getModifiers();
                if (instance == null || Modifier.isPrivate(modifiers) || Modifier.isStatic(modifiers)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    if (field.get(target) == null) {
                        field.set(target, instance);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot inject " + field, e);
                }
            }
        }
    }

    // Booking and purchase
    /** Gives the purchase manager the backend services. */
    public void injectPurchaseManager(PurchaseManager purchaseManager) {
        inject(purchaseManager);
    }
}
