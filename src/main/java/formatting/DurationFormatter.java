package formatting;

/**
 * The place of a station for texts: "name (state)".
 */
public final class DurationFormatter {

    private DurationFormatter() {
    }

    public static String format(String name, String stateCode) {
        return stateCode == null || stateCode.isEmpty() || name.endsWith(stateCode) ? name : name + " (" + stateCode + ")";
    }
}
