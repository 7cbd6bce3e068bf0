package unnamed;

import androidx.compose.runtime.Composer;

import de.braberio.account.ui.login.LoginActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import networkservice.ConnectionChecker;

/**
 * The sign-in screen's Compose content: without a network it shows the no-connection state,
 * whose retry starts the screen again; otherwise nothing (the browser takes over).
 */
public final class ContentCallback implements Function2<Composer, Integer, Unit> {
    private final LoginActivity activity;

    public ContentCallback(LoginActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (!new ConnectionChecker(activity).isConnected()) {
            activity.NoConnectionContent(() -> {
                activity.recreate();
                return Unit.INSTANCE;
            }, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
