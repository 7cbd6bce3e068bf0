package model;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * A travel date chosen in the calendar.
 */
public class CalendarDate implements Serializable, Comparable<CalendarDate> {

    private final int year;
    private final int month;
    private final int dayOfMonth;

    /** The day of date, in the device's time zone; the time of day is dropped. */
    public CalendarDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getYear() {
        return year;
    }

    /** 0-based, as Calendar.MONTH and the date picker count. */
    public int getMonth() {
        return month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    /** Midnight at the start of the day. */
    public Date toDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return calendar.getTime();
    }

    /** The day that is days after (or before, when negative) this one. */
    public CalendarDate plusDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(toDate());
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new CalendarDate(calendar.getTime());
    }

    public boolean isBefore(CalendarDate other) {
        return toDate().before(other.toDate());
    }

    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(toDate());
        return calendar;
    }

    @Override
    public int compareTo(CalendarDate other) {
        return toDate().compareTo(other.toDate());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDate)) {
            return false;
        }
        CalendarDate other = (CalendarDate) o;
        return year == other.year && month == other.month && dayOfMonth == other.dayOfMonth;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + dayOfMonth;
    }
}
