/*
 * Holds a duration as hours and minutes fixed at construction; neither is checked or carried over,
 * so (0, 90) stays 0 hours and 90 minutes.
 */
package ui;

/**
 * A duration in whole hours and minutes.
 */
public class RemainingTime {

    private final int hours;
    private final int minutes;

    public RemainingTime(int hours, int minutes) {
        this.hours = hours;
        this.minutes = minutes;
    }

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }
}
