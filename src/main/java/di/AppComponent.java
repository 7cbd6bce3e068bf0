package di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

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

/**
 * The app's object graph: one instance of each service. inject() fills the fields that a screen
 * leaves for it: those that are not private or static and are still null, with the service of
 * that type, or with a new object of a type that is built from this component (a presenter).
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
                .addConverterFactory(GsonConverterFactory.create())
                // Answers on the main thread, as Retrofit does by itself on a device (Rewards and sign-in)
                .callbackExecutor(runnable -> new android.os.Handler(android.os.Looper.getMainLooper()).post(runnable))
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

        // Rewards and sign-in
        provide(memberlogin.MemberLoginPresenter.class, new memberlogin.MemberLoginPresenter(application,
                get(LoginService.class), get(Analytics.class), get(AccountSession.class), get(SessionStore.class)));
        provide(signup.SignUpPresenter.class, new signup.SignUpPresenter(application, esbApiService,
                get(LoginService.class), get(Analytics.class), get(AccountSession.class)));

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
                int modifiers = field.getModifiers();
                if (Modifier.isPrivate(modifiers) || Modifier.isStatic(modifiers) || field.getType().isPrimitive()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    if (field.get(target) == null) {
                        Object instance = instances.containsKey(field.getType())
                                ? instances.get(field.getType()) : newScreenObject(field.getType());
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
     * A new object of its own for the screen (a presenter): a type built from this component, so
     * that two screens of one kind never share one; null for any other type.
     */
    private Object newScreenObject(Class<?> type) throws ReflectiveOperationException {
        try {
            return type.getConstructor(AppComponent.class).newInstance(this);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
