/*
 * Restarts NoConnectionContent in Compose with the same retry action and the flags captured when
 * the block was made.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.braberio.account.ui.login.LoginActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes LoginActivity.NoConnectionContent with its argument and the caller's flags. */
public final class RecomposeBlock implements Function2<Composer, Integer, Unit> {
    private final int changed;
    private final LoginActivity activity;
    private final Function0 toNavigation;

    public RecomposeBlock(int changed, int kind, LoginActivity activity, Function0 toNavigation) {
        this.changed = changed;
        this.activity = activity;
        this.toNavigation = toNavigation;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The Integer passed in is not used; the stored flags are reused with their lowest bit
        // set.
        activity.NoConnectionContent(toNavigation, composer, changed | 1);
        return Unit.INSTANCE;
    }
}
