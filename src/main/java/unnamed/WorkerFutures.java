/*
 * Suspends a coroutine until a ListenableFuture finishes. A future that is already done is read at
 * once. Otherwise a cancellable continuation is resumed by a listener on the future, and
 * cancelling the coroutine runs CancelFutureHandler with the given listener and the future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public abstract class WorkerFutures {
    public static final String TAG = Logger.tagWithPrefix("WorkerWrapper");

    public static final Object await(ListenableFuture listenableFuture, Listener listener, Continuation continuation) {
        try {
            try {
                boolean interrupted = false;
                // For a done future, get() is retried after an interruption so the result is still
                // returned, and the interrupt flag is restored before returning or rethrowing.
                if (listenableFuture.isDone()) {
                    while (true) {
                        try {
                            Object result = listenableFuture.get();
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            return result;
                        } catch (InterruptedException e) {
                            interrupted = true;
                        } catch (Throwable th) {
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            throw th;
                        }
                    }
                }
            } catch (ExecutionException e2) {
                // The ExecutionException is unwrapped so the caller sees the task's own failure; a
                // null cause fails at getClass().
                Throwable cause = e2.getCause();
                cause.getClass();
                throw cause;
            }
            // The continuation is built on the intercepted continuation so that resumption goes
            // through its dispatcher.
            CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(1, CoroutineIntrinsics.intercepted(continuation));
            cancellableContinuation.initCancellability();
            listenableFuture.addListener(new FutureListenerRunnable(listenableFuture, cancellableContinuation, 0), DirectExecutor.INSTANCE);
            cancellableContinuation.invokeOnCancellation(new CancelFutureHandler(12, listener, listenableFuture));
            // The result is either an immediate value or the coroutine-suspended marker, which
            // tells the caller the coroutine has suspended.
            Object result = cancellableContinuation.getResult();
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    /**
     * The unchecked generic cast lets any throwable, checked ones included, leave await without a
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
