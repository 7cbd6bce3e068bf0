/*
 * An abstract ContextWrapper built with a null base context, plus a static ensureResources that
 * checks whether a context's resources are WrappedResources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ThemedContextWrapper extends ContextWrapper {
    public static final Object sharedPlaceholder = null;

    protected ThemedContextWrapper() {
        super(null);
    }

    public static void ensureResources(Context context) {
        if (!(context.getResources() instanceof WrappedResources)) {
            context.getResources();
            int sdkLevel = SdkLevel.CURRENT;
        }
    }
}
