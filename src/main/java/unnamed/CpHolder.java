/*
 * Wraps a single ContentSource; the constructor throws NullPointerException on null.
 */
package unnamed;

public final class CpHolder {
    public final ContentSource source;

    public CpHolder(ContentSource source) {
        source.getClass();
        this.source = source;
    }
}
