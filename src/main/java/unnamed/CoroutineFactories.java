/*
 * Builds runners bound to the current coroutine configuration. Both factories read
 * Coroutines.current() and take its context, or create a fresh one from the configuration when
 * that context is null or the NONE sentinel. The factories differ only in the runner type and the
 * number they pass with it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Random;

public abstract class CoroutineFactories {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        Math.abs(new Random().nextInt());
        new HashMap<>();
    }

    public static final ContextualRunner createContextual(Block block) {
        // getClass() makes a null block fail with NullPointerException before the configuration is
        // read.
        block.getClass();
        CoroutineConfig current = Coroutines.current();
        ConfigContext context = current.context;
        ConfigContext resolved = context == null || context == ContextSentinels.NONE ? CoroutineContextFactory.create(current) : context;
        return new ContextualRunner(16, resolved, block, false);
    }

    public static final ActionRunner createAction(Action action) {
        CoroutineConfig current = Coroutines.current();
        ConfigContext context = current.context;
        ConfigContext resolved = context == null || context == ContextSentinels.NONE ? CoroutineContextFactory.create(current) : context;
        return new ActionRunner(3, resolved, action);
    }
}
