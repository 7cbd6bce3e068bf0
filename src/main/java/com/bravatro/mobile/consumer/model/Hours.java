package com.bravatro.mobile.consumer.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Data object for operating hours over a range of days.
 */
public class Hours implements Serializable {

        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = 1894519376343319578L;

        /** The Constant WEEKDAY. */
        public static final int WEEKDAY = 4;

        /** The Constant HOLIDAY. */
        public static final int HOLIDAY = 1;

        /** The end. */
        @SerializedName("end")
        private int end;

        /** The start. */
        @SerializedName("start")
        private int start;

        /** The operating hours. */
        @SerializedName("operatingHours")
        private ArrayList<OperatingHours> operatingHours;

        /** Optionally signed run of digits. */
        private static final String oneOrMoreDigits = "[-]?\\d+";

        /** The Constant pattern. */
        private static final Pattern pattern = Pattern.compile(oneOrMoreDigits);

        /** The timeformat. */
        private static SimpleDateFormat timeformat = new SimpleDateFormat("h:mm aa");

	/**
	 * Format hour.
	 * 
	 * @param appParams
	 *          the app params
	 * @param value
	 *          the value
	 * @return the string
	 */
	public static String formatHour(ArrayList<Hours> appParams, int value) {
		// Returns "" when the list is null or no entry starts at the given value.
		String text = "";

		if (appParams != null) {
			// Every entry is checked, so if several start at the same value, the last one wins.
			for (Hours appParam : appParams) {
				boolean isFound = false;

				if (appParam.getStart() == value) {
					isFound = true;
				}

				if (isFound) {
					text = formatHour(appParam);
				}
			}
		}

		return text;
	}

	/**
	 * Format hour.
	 * 
	 * @param appParam
	 *          the app param
	 * @return the string
	 */
	public static String formatHour(Hours appParam) {
		StringBuilder sb = new StringBuilder();

		// Unequal start and end give a range, e.g. start 4 and end 64 give "Monday - Friday: ".
		// Equal values give a single day, e.g. "Monday: ".
		if (appParam.getStart() != appParam.getEnd()) {

			sb.append(getDayOfWeek(appParam.getStart()) + " - "
					+ getDayOfWeek(appParam.getEnd()) + ": ");

			// Both times come from the first OperatingHours entry only.
			sb.append(formatTime((getOpen(appParam.getOperatingHours())))
					+ " - " + formatTime((getClose(appParam.getOperatingHours()))));

		} else if (appParam.getStart() == appParam.getEnd()) {

			sb.append(getDayOfWeek(appParam.getStart()) + ": ");

			sb.append(formatTime((getOpen(appParam.getOperatingHours())))
					+ " - " + formatTime((getClose(appParam.getOperatingHours()))));
		}

		return sb.toString();
	}

	/**
	 * Extracts the epoch milliseconds from the value and formats them as a
	 * time in the America/Chicago time zone.
	 * 
	 * @param dateTime
	 *          the date time
	 * @return the string
	 */
	public static String formatTime(String dateTime) {
		String time = "";

		if (dateTime != null) {
			Matcher m;
			m = pattern.matcher(dateTime);
			// The value must contain a run of digits, or m.group() throws IllegalStateException.
			// Only the first run is read: in "(1400000000000-0500)" the "-0500" part is ignored.
			m.find();
			// A run of digits too long for a long makes Long.valueOf throw NumberFormatException.
			Date createDate = new Date(Long.valueOf(m.group()));
                        // Set before every format, because the formatter is shared by all calls.
                        timeformat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
			time = timeformat.format(createDate);
		}

		return time;

	}

	/**
	 * Gets the close.
	 * 
	 * @param appParams
	 *          the app params
	 * @return the close
	 */
	public static String getClose(ArrayList<OperatingHours> appParams) {
		String close = null;
		if (appParams != null) {
			// The list must be non-empty, and only the first entry's close time is used.
			close = appParams.get(0).getClose();
		}
		return close;
	}

	/**
	 * Gets the day of week.
	 * 
	 * @param value
	 *          the value
	 * @return the day of week
	 */
	public static String getDayOfWeek(int value) {
		String text = "";

		// Values are single bit flags, from Holiday 1 through Saturday 128, and WEEKDAY and
		// HOLIDAY match cases 4 and 1. A value of 0 gives "None". Any other value, including
		// combined flags such as 6, gives "".
		switch (value) {
		case 1:
			text = "Holiday";
			break;
		case 2:
			text = "Sunday";
			break;
		case 4:
			text = "Monday";
			break;
		case 8:
			text = "Tuesday";
			break;
		case 16:
			text = "Wednesday";
			break;
		case 32:
			text = "Thursday";
			break;
		case 64:
			text = "Friday";
			break;
		case 128:
			text = "Saturday";
			break;
		case 0:
			text = "None";
			break;
		default:
			break;
		}

		return text;
	}

	/**
	 * Gets the end.
	 * 
	 * @return the end
	 */
	public int getEnd() {
		return end;
	}

	/**
	 * Gets the open.
	 * 
	 * @param appParams
	 *          the app params
	 * @return the open
	 */
	public static String getOpen(ArrayList<OperatingHours> appParams) {
		String open = null;
		if (appParams != null) {
			// Same rule as getClose: the list must be non-empty, and only the first entry is used.
			open = appParams.get(0).getOpen();
		}
		return open;
	}

	/**
	 * Gets the operating hours.
	 * 
	 * @return the operating hours
	 */
	public ArrayList<OperatingHours> getOperatingHours() {
		return operatingHours;
	}

	/**
	 * Gets the start.
	 * 
	 * @return the start
	 */
	public int getStart() {
		return start;
	}

	/**
	 * Sets the end.
	 * 
	 * @param end
	 *          the new end
	 */
	public void setEnd(int end) {
		this.end = end;
	}

	/**
	 * Sets the operating hours.
	 * 
	 * @param operatingHours
	 *          the new operating hours
	 */
	public void setOperatingHours(ArrayList<OperatingHours> operatingHours) {
		this.operatingHours = operatingHours;
	}

	/**
	 * Sets the start.
	 * 
	 * @param start
	 *          the new start
	 */
	public void setStart(int start) {
		this.start = start;
	}

}
