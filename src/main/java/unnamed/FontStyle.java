/*
 * Four font styles that combine weight and italics. getEntries returns one list built once from
 * values().
 */
package unnamed;

public enum FontStyle {
    REGULAR,
    REGULAR_ITALIC,
    BOLD,
    BOLD_ITALIC;

    private static final EntryList $ENTRIES = EntryLists.fromArray(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
