/*
 * Holds one SourceRef and rejects null through getClass() in the constructor.
 */
package unnamed;

public final class SessionHolder {
    public final SourceRef source;

    public SessionHolder(SourceRef source) {
        source.getClass();
        this.source = source;
    }
}
