/*
 * Runnable that, when run, asks its WorkScheduler to prepare the stored work item and then
 * schedule it with the stored delay and force flag.
 */
package unnamed;

public final class DelayedTask implements Runnable {

    public final int mode;
    public final ScheduledWork target;
    public final long delay;
    public final boolean forceUpdate;
    public final WorkScheduler owner;

    public DelayedTask(WorkScheduler owner, ScheduledWork target, long delay, boolean forceUpdate, int mode) {
        this.mode = mode;
        this.target = target;
        this.delay = delay;
        this.forceUpdate = forceUpdate;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The mode 0 branch and the default branch run the same steps, so no mode value changes
        // what run does.
        switch (this.mode) {
            case 0: {
                WorkScheduler scheduler = this.owner;
                long delayValue = this.delay;
                boolean force = this.forceUpdate;
                ScheduledWork work = this.target;
                // prepare runs before schedule on the same work item, and both branches keep that
                // order.
                scheduler.prepare(work);
                scheduler.schedule(work, delayValue, force);
                break;
            }
            default: {
                WorkScheduler scheduler = this.owner;
                long delayValue = this.delay;
                boolean force = this.forceUpdate;
                ScheduledWork work = this.target;
                scheduler.prepare(work);
                scheduler.schedule(work, delayValue, force);
                break;
            }
        }
    }
}
