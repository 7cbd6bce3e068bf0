package format;

import java.text.SimpleDateFormat;

import ui.DateUtils;

public final class ScheduleFormatter {

    private ScheduleFormatter() {
    }

    /** A time read in the input format (the server's) and written in the display one; "" when it does not parse. */
    public static String formatTime(SimpleDateFormat displayFormat, SimpleDateFormat inputFormat, String time) {
        java.util.Date date = DateUtils.parse(inputFormat, time);
        return date == null ? "" : displayFormat.format(date);
    }
}
