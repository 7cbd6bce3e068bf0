package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A click handler that runs the given action. */
public final class ActionWrapper implements Function0<Unit> {
    private final Function0<?> action;

    public ActionWrapper(int kind, Function0<?> action) {
        this.action = action;
    }

    @Override
    public Unit invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
