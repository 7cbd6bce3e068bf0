/*
 * Exposes Placeholder.EMPTY as the shared defaultValue constant for implementers.
 */
package unnamed;

public interface Defaults {
    public static final Placeholder defaultValue = Placeholder.EMPTY;
}
