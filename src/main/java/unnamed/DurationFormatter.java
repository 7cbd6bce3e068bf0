/*
 * Formats a millisecond count as compact units from days down to milliseconds, appending to the
 * caller's builder. Also holds a shared timestamp format and builder, created once in the static
 * initializer.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DurationFormatter {
    public static final SimpleDateFormat timestampFormat;
    public static final StringBuilder sharedBuilder;

    /**
     * Writes each unit, largest first, only when it is nonzero, then keeps the remainder. For
     * example, 90061001 gives "1d1h1m1s1ms" and 3600000 gives "1h", while zero alone gives "0s".
     */
    public static void appendDuration(long duration, final StringBuilder sb) {
        if (duration == 0L) {
            sb.append("0s");
            return;
        }
        sb.ensureCapacity(sb.length() + 27);
        int wasMinValue = 0;
        if (duration < 0L) {
            sb.append("-");
            if (duration != Long.MIN_VALUE) {
                duration = -duration;
            }
            else {
                // Negating Long.MIN_VALUE would overflow, so the day count uses Long.MAX_VALUE
                // instead. This yields the same day count, because 2^63 is not a multiple of a
                // day.
                duration = Long.MAX_VALUE;
                wasMinValue = 1;
            }
        }
        if (duration >= 86400000L) {
            sb.append(duration / 86400000L);
            sb.append("d");
            duration %= 86400000L;
        }
        if (1 == wasMinValue) {
            // Remainder of |Long.MIN_VALUE| modulo one day
            duration = 25975808L;
        }
        if (duration >= 3600000L) {
            sb.append(duration / 3600000L);
            sb.append("h");
            duration %= 3600000L;
        }
        if (duration >= 60000L) {
            sb.append(duration / 60000L);
            sb.append("m");
            duration %= 60000L;
        }
        if (duration >= 1000L) {
            sb.append(duration / 1000L);
            sb.append("s");
            duration %= 1000L;
        }
        if (duration > 0L) {
            sb.append(duration);
            sb.append("ms");
        }
    }
    
    static {
        final Locale root = Locale.ROOT;
        timestampFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", root);
        new SimpleDateFormat("MM-dd HH:mm:ss", root);
        sharedBuilder = new StringBuilder(33);
    }
}
