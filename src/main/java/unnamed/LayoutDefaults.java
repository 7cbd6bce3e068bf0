/*
 * Holds a shared default flag value of zero, set at class initialization.
 */
package unnamed;

public abstract class LayoutDefaults {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new IntHolder(0);
    }
}
