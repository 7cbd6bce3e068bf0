package formatting;

/**
 * Names a place with its code for texts, for example "Chicago (CHI)" or "Chicago (IL)".
 */
public final class DurationFormatter {

    private DurationFormatter() {
    }

    public static String format(String name, String code) {
        return code == null || code.isEmpty() ? name : name + " (" + code + ")";
    }
}
