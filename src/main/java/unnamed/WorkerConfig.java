/*
 * Worker configuration built from a builder, of which only the exception handler and the scheduler
 * limit are read. Executors, dispatcher, cache, scope, pool, counts, queue size, enabled flag and
 * retry policy are fixed values set in the constructor.
 */
package unnamed;

import android.os.Build;

import java.util.concurrent.ExecutorService;

public final class WorkerConfig {

    public final ExecutorService backgroundExecutor;
    public final TaskDispatcher dispatcher;
    public final ExecutorService blockingExecutor;
    public final BoundedCache cache;
    public final ExceptionHandler exceptionHandler;
    public final WorkerScope scope;
    public final ObjectPool pool;
    public final int initialCount;
    public final int maxCount;
    public final int parallelism;
    public final int queueSize;
    public final boolean enabled;
    public final IndexedCallback retryPolicy;

    public WorkerConfig(WorkerConfigBuilder builder) {
        // Two separate executors are created; only the second is created with the flag set to
        // true.
        this.backgroundExecutor = ExecutorFactory.create(false);
        this.dispatcher = DispatcherDefaults.instance;
        this.blockingExecutor = ExecutorFactory.create(true);
        this.cache = new BoundedCache(8);
        // A null handler in the builder falls back to the default instance, and a handler of
        // another type makes the cast throw.
        ExceptionHandler handler = (CustomExceptionHandler) builder.exceptionHandler;
        this.exceptionHandler = handler == null ? DefaultExceptionHandler.instance : handler;
        this.scope = WorkerScope.defaultScope;
        this.pool = new ObjectPool(20);
        this.initialCount = 4;
        // The maximum count is effectively unbounded.
        this.maxCount = Integer.MAX_VALUE;
        // API 23 only gets half of the configured limit
        this.parallelism = Build.VERSION.SDK_INT == 23 ? builder.schedulerLimit / 2 : builder.schedulerLimit;
        this.queueSize = 8;
        this.enabled = true;
        this.retryPolicy = new IndexedCallback(23);
    }

}
