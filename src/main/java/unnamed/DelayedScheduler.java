/*
 * Startup task that schedules one delayed run on an injected scheduler, ten minutes after start. A
 * static flag, checked and set under the class lock, makes only the first successful start across
 * all instances do the scheduling. Later calls return without doing anything.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedScheduler implements StartupTask {

    public final ExecutorProvider provider;
    public final int delayMinutes;
    public final TimeSource clock;
    public static boolean scheduled;

    public DelayedScheduler(ExecutorProvider provider) {
        TimeSource clock = TimeSource.system;
        this.provider = provider;
        // max(5, 10) is always 10, so the delay is fixed at ten minutes.
        this.delayMinutes = Math.max(5, 10);
        this.clock = clock;
    }

    @Override
    public final void start() {
        synchronized (DelayedScheduler.class) {
            if (!scheduled) {
                IndexedRunnable task = new IndexedRunnable(21, this);
                long delay = this.delayMinutes;
                TimeUnit unit = TimeUnit.MINUTES;
                SchedulerHolder holder = (SchedulerHolder) this.provider.get();
                DelayedRun run = new DelayedRun(this, task, holder, delay);
                holder.getClass();
                // The run is wrapped in a listenable future task, so a listener can be attached to
                // the scheduled work.
                ListenableTask futureTask = new ListenableTask(Executors.callable(run, null));
                ScheduledFuture<?> schedule = holder.scheduler.schedule(futureTask, delay, unit);
                ScheduledTaskFuture future = new ScheduledTaskFuture(futureTask, schedule);
                future.addListener(new IndexedRunnable(19, future), SameThreadExecutor.INSTANCE);
                // The flag is set only after scheduling has returned, so an exception above leaves
                // a later start free to try again.
                scheduled = true;
            }
        }
    }

}
