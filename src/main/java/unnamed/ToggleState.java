/*
 * Two-state toggle whose constants each carry a lowercase string key.
 */
package unnamed;

public enum ToggleState {
    ENABLED("enabled"),
    DISABLED("disabled");

    /**
     * Built once at class initialization from values(), so getEntries returns the same list for
     * every call, in declaration order: ENABLED, DISABLED.
     */
    private static final EntryList $ENTRIES = EntryLists.of(values());
    private final String key;

    private ToggleState(String str) {
        this.key = str;
    }

    public static EntryList getEntries() {
        return $ENTRIES;
    }

    public final String getKey() {
        return this.key;
    }
}
