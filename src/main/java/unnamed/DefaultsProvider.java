/*
 * An interface that exposes one shared ProviderDefaults instance as the constant DEFAULT.
 */
package unnamed;

public interface DefaultsProvider {

    public static final ProviderDefaults DEFAULT = new ProviderDefaults();
}
