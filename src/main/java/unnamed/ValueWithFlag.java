/*
 * Immutable pair of a boolean flag and a text value, with no behaviour.
 */
package unnamed;

public final class ValueWithFlag {

    public final boolean enabled;
    public final String text;

    public ValueWithFlag(boolean enabled, String text) {
        this.enabled = enabled;
        this.text = text;
    }

}
