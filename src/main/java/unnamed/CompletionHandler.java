/*
 * Completion callback that takes the finishing cause as a Throwable, runs the stored callback
 * unless the job reports cancellation, and returns the unit value.
 */
package unnamed;

public final class CompletionHandler implements ActionConsumer {
    public final int mode;
    public final ValueHolder job;
    public final Placement callback;

    public CompletionHandler(ValueHolder job, Placement callback, int mode) {
        this.mode = mode;
        this.job = job;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        Throwable cause = (Throwable) value;
        // Both mode branches do the same thing: the cause is never inspected, and only the job's
        // cancelled state decides whether the callback runs.
        switch (this.mode) {
            case 0:
                if (!this.job.isCancelled()) {
                    this.callback.invoke();
                }
                return UnitValue.instance;
            default:
                if (!this.job.isCancelled()) {
                    this.callback.invoke();
                }
                return UnitValue.instance;
        }
    }

}
