/*
 * Value object describing a fingerprint emitter: an action source, an action, optional config
 * parameters and a blocked flag. Equality, hash and text form are all derived from these four
 * fields.
 */
package unnamed;

import com.garsatia.core.util.configparameters.ConfigParameters;

public final class FingerprintEmitter {
    public final ConfigParameters configParameters;
    public final EmitterAction action;
    public final EmitterSource actionEmitter;
    public boolean blocked;

    /**
     * The first argument is stored in actionEmitter and the second in action; blocked always
     * starts false.
     */
    public FingerprintEmitter(EmitterSource action, EmitterAction actionEmitter, ConfigParameters configParameters) {
        this.actionEmitter = action;
        this.action = actionEmitter;
        this.configParameters = configParameters;
        this.blocked = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FingerprintEmitter)) {
            return false;
        }
        FingerprintEmitter emitter = (FingerprintEmitter) obj;
        // actionEmitter is compared by reference, so two emitters with equal but distinct sources
        // are unequal. action uses equals, and configParameters may be null on either side.
        if (this.actionEmitter != emitter.actionEmitter) {
            return false;
        }
        if (!this.action.equals(emitter.action)) {
            return false;
        }
        if (!ObjectsHelper.equal(this.configParameters, emitter.configParameters)) {
            return false;
        }
        return this.blocked == emitter.blocked;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals. A null configParameters adds 0, and
        // blocked adds 1231 or 1237, the values Boolean.hashCode uses.
        int hash = (this.actionEmitter.hashCode() + 832727566) * 31;
        int hash1 = (this.action.hashCode() + hash) * 31;
        ConfigParameters params = this.configParameters;
        int hashCode = params == null ? 0 : params.hashCode();
        return (hash1 + hashCode) * 31 + (this.blocked ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        boolean z = this.blocked;
        StringBuilder sb = new StringBuilder("Emitter(name=fingerprint emitter, actionEmitter=");
        sb.append(this.actionEmitter);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", configParameters=");
        sb.append(this.configParameters);
        sb.append(", blocked=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
