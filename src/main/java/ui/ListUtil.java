package ui;

import java.util.List;

public final class ListUtil {

    private ListUtil() {
    }

    /** True when both lists hold equal items in the same order. */
    public static boolean isSame(List<?> first, List<?> second) {
        return first != null && first.equals(second);
    }
}
