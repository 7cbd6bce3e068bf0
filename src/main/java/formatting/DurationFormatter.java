package formatting;

/**
 * Names a station with its code, for example "Chicago Bus Station (CHI)".
 */
public final class DurationFormatter {

    private DurationFormatter() {
    }

    public static String format(String name, String code) {
        return code == null || code.isEmpty() ? name : name + " (" + code + ")";
    }
}
