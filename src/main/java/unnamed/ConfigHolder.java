/*
 * Holds one config value, and the constructor rejects null by dereferencing it.
 */
package unnamed;

public final class ConfigHolder {
    public final TaggedWrapper2 config;

    public ConfigHolder(TaggedWrapper2 config) {
        config.getClass();
        this.config = config;
    }
}
