/*
 * Builds, at class load, a table from SecureMode ordinals to the case numbers 1 to 3 used by
 * switch statements over that enum.
 */
package unnamed;

/**
 * Maps the ordinals of {@link SecureMode} to switch case numbers.
 */
public abstract class SecureModeMapping {
    public static final int[] $SwitchMap$unnamed$SecureMode;

    static {
        int[] cases = new int[SecureMode.values().length];
        // Each entry sits in its own try, so a constant missing at run time leaves its slot at 0
        // while the others are still filled.
        try {
            cases[SecureMode.SecureOff.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SecureMode.SecureOn.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SecureMode.Inherit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SecureMode = cases;
    }
}
