/*
 * Maps each LayoutDirection constant's ordinal to a small case number, 1 for Ltr and 2 for Rtl, so
 * a switch can branch on these fixed codes; any other slot stays 0.
 */
package unnamed;

public abstract class DirectionSwitchMap {
    public static final int[] $SwitchMap$unnamed$LayoutDirection;

    static {
        int[] map = new int[LayoutDirection.values().length];
        // A NoSuchFieldError from a missing constant is swallowed, so that slot keeps 0 and the
        // other mapping is still filled in.
        try {
            map[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$LayoutDirection = map;
    }
}
