package di;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * What a screen injects itself with: the app's services (AppComponent), and a new instance of each
 * per-screen object it leaves a field for (a presenter), built with the app component, so that two
 * screens of one kind never share one.
 */
public class ScreenComponent {

    private final AppComponent appComponent;

    public ScreenComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public void inject(Object target) {
        appComponent.inject(target);
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isPrivate(modifiers) || Modifier.isStatic(modifiers) || field.getType().isPrimitive()) {
                    continue;
                }
                try {
                    java.lang.reflect.Constructor<?> constructor = field.getType().getConstructor(AppComponent.class);
                    field.setAccessible(true);
                    if (field.get(target) == null) {
                        field.set(target, constructor.newInstance(appComponent));
                    }
                } catch (NoSuchMethodException e) {
                    // not a per-screen object
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot inject " + field, e);
                }
            }
        }
    }
}
