/*
 * Two surface styles, Filled and Outlined, whose entry list is built once at class initialisation
 * and then returned from a static field.
 */
package unnamed;

public enum SurfaceStyle {
    Filled,
    Outlined;

    private static final EnumEntryList $ENTRIES = CompatUtils.toEnumEntries(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
