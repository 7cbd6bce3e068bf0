/*
 * Value wrapper around a session id string, compared and hashed by that string alone.
 */
package unnamed;

public final class SessionId {
    public final String sessionId;

    public SessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SessionId)) {
            return false;
        } else {
            SessionId sessionId = (SessionId) obj;
            // Two instances are equal exactly when Checks.areEqual reports their id strings equal.
            if (!Checks.areEqual(this.sessionId, sessionId.sessionId)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the id directly, so hashing needs a non-null id.
        return this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return TextConcat.of("Session(id=", this.sessionId, ")");
    }
}
