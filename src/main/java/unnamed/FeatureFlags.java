/*
 * An abstract base that exposes one shared FlagDefaults instance as the constant DEFAULT.
 */
package unnamed;

public abstract class FeatureFlags {

    public static final FlagDefaults DEFAULT = new FlagDefaults();
}
