/*
 * Two layout orientations, with their entries cached once in a static list.
 */
package unnamed;

public enum Orientation {
    Horizontal,
    Vertical;

    private static final EntryList $ENTRIES = EnumSupport.entriesOf(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
