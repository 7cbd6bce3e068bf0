package ui;

import com.bravatro.mobile.consumer.R;

import java.util.Calendar;

/**
 * The time of day of the screens' backgrounds and greetings: morning from 5, afternoon from 12,
 * evening from 17, night from 21.
 */
public final class BackgroundResolver {

    private BackgroundResolver() {
    }

    private static int part(Calendar calendar) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= 5 && hour < 12) {
            return 0;
        } else if (hour >= 12 && hour < 17) {
            return 1;
        } else if (hour >= 17 && hour < 21) {
            return 2;
        }
        return 3;
    }

    /** The background drawable for the time of day. */
    public static int resolve(Calendar calendar) {
        return new int[]{R.drawable.bg_morning, R.drawable.bg_afternoon, R.drawable.bg_evening,
                R.drawable.bg_night}[part(calendar)];
    }

    public static int getBackgroundResource(Calendar calendar) {
        return resolve(calendar);
    }

    /** "Good morning" and so on. */
    public static int getGreetingResId(Calendar calendar) {
        return new int[]{R.string.greeting_morning, R.string.greeting_afternoon, R.string.greeting_evening,
                R.string.greeting_night}[part(calendar)];
    }

    /** "Good morning, %s" and so on. */
    public static int getNamedGreetingResId(Calendar calendar) {
        return new int[]{R.string.greeting_morning_named, R.string.greeting_afternoon_named,
                R.string.greeting_evening_named, R.string.greeting_night_named}[part(calendar)];
    }
}
