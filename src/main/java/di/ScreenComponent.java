package di;

import android.app.Application;

import com.bravatro.mobile.consumer.EsbApiService;
import com.bravatro.mobile.consumer.LegacyApiService;
import com.bravatro.mobile.consumer.bookatrip.bookatrip.BookATripPresenter;
import com.bravatro.mobile.consumer.mycart.selectschedule.SelectDepartureReturnPresenter;

import java.lang.reflect.Field;

import retailers.FindRetailerPresenter;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The object graph of one screen: the app's services (AppComponent) and a new presenter of its
 * own for each presenter field the screen leaves null.
 */
public class ScreenComponent {

    private final AppComponent appComponent;
    private final Map<Class<?>, Supplier<?>> presenters = new HashMap<>();

    public ScreenComponent(AppComponent appComponent, Application application) {
        this.appComponent = appComponent;

        // Home, trips and check-in

        // Booking and purchase
        presenters.put(BookATripPresenter.class, () -> new BookATripPresenter(application));
        presenters.put(SelectDepartureReturnPresenter.class, () -> new SelectDepartureReturnPresenter(
                appComponent.get(EsbApiService.class), appComponent.get(LegacyApiService.class)));
        presenters.put(FindRetailerPresenter.class, () -> new FindRetailerPresenter(
                appComponent.get(EsbApiService.class), appComponent.get(LegacyApiService.class)));

        // Rewards and sign-in

        // Reminders and push
    }

    public void inject(Object target) {
        appComponent.inject(target);
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Supplier<?> presenter = presenters.get(field.getType());
                if (presenter == null || Modifier.isPrivate(field.getModifiers()) || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    if (field.get(target) == null) {
                        field.set(target, presenter.get());
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot inject " + field, e);
                }
            }
        }
    }
}
