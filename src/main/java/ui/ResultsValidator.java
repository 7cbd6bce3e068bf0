package ui;

import java.util.List;

import location.CalendarEvent;

/**
 * Checks a list of stations before it is shown.
 */
public final class ResultsValidator {

    private ResultsValidator() {
    }

    /** Throws IllegalArgumentException for no list, an empty one, or an entry without a name. */
    public static void validate(List<CalendarEvent> locations) {
        if (locations == null || locations.isEmpty()) {
            throw new IllegalArgumentException("No locations");
        }
        for (CalendarEvent location : locations) {
            if (location == null || StringUtils.isBlank(location.getName())) {
                throw new IllegalArgumentException("A location without a name");
            }
        }
    }
}
