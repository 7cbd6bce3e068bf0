/*
 * Pairs the given HolderConfig with a new ValueStore created with 0.
 */
package unnamed;

public final class ConfigHolder2 {
    public final HolderConfig config;
    public final ValueStore store;

    public ConfigHolder2(HolderConfig config) {
        this.config = config;
        this.store = new ValueStore(0);
    }
}
