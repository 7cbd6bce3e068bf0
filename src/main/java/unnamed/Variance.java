/*
 * Three-valued variance enum whose entries list is built once from values().
 */
package unnamed;

public enum Variance {
    INVARIANT,
    IN,
    OUT;

    private static final EnumEntries $ENTRIES = EnumSupport.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
