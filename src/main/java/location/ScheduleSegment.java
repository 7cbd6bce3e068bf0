package location;

import schedule.ScheduleDetail;

/**
 * One stop of a booked trip's itinerary.
 */
public class ScheduleSegment extends ScheduleDetail {
}
