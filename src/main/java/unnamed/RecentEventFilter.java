/*
 * Matches an event only when it has a previous timestamp and its current time is less than 100 ms,
 * held as 100,000,000 ns, after that timestamp. Equality depends on the exact class and the
 * timeout.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class RecentEventFilter implements EventFilter {
    public final long timeoutNanos = TimeUnit.MILLISECONDS.toNanos(100L);

    @Override
    public final boolean matches(TimedEvent event) {
        Number number = event.lastTime;
        // Example: a time of 250,000,000 and a lastTime of 200,000,000 differ by 50 ms, so the
        // event matches; a gap of exactly 100 ms does not.
        return number != null && event.time - number.longValue() < this.timeoutNanos;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class cls = obj != null ? obj.getClass() : null;
        if (!RecentEventFilter.class.equals(cls)) {
            return false;
        }
        RecentEventFilter other = (RecentEventFilter) obj;
        return this.timeoutNanos == other.timeoutNanos;
    }

    @Override
    public final int hashCode() {
        long j = this.timeoutNanos;
        return (int) (j ^ (j >>> 32));
    }
}
