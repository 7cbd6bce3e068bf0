/*
 * Builds lookup tables that map ScaleMode and PrecisionMode ordinals to case numbers 1 and 2 for
 * switching on those enums. A constant missing at run time raises NoSuchFieldError, which is
 * skipped and leaves that slot at 0.
 */
package unnamed;

public abstract class ScaleTypeMaps {
    public static final int[] $SwitchMap$unnamed$ScaleMode;
    public static final int[] $SwitchMap$unnamed$PrecisionMode;

    static {
        // The table is sized by values().length, so every ordinal indexes within range.
        int[] scaleMap = new int[ScaleMode.values().length];
        try {
            scaleMap[ScaleMode.FILL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scaleMap[ScaleMode.FIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ScaleMode = scaleMap;
        int[] precisionMap = new int[PrecisionMode.values().length];
        try {
            precisionMap[PrecisionMode.EXACT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            precisionMap[PrecisionMode.INEXACT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$PrecisionMode = precisionMap;
    }
}
