package response;

import java.util.List;

import model.Schedule;

/**
 * The backend's answer to a schedule search: the day's schedules and, for the days around it,
 * the lowest fare or why there is none.
 */
public class ScheduleSearchData {

    private List<Schedule> schedules;
    private List<CalendarDay> calendar;

    public List<Schedule> getSchedules() {
        return schedules;
    }

    public List<CalendarDay> getCalendar() {
        return calendar;
    }

    public static class CalendarDay {
        /** "yyyy-MM-dd" */
        public String date;
        public Double lowestFare;
        public boolean soldOut;
        public boolean noRoutes;
    }
}
