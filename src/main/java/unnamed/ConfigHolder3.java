/*
 * Builds one shared LazyValue from a ValueFactory when the class loads.
 */
package unnamed;

public abstract class ConfigHolder3 {
    public static final LazyValue value;

    static {
        ValueFactory factory = new ValueFactory(5);
        value = new LazyValue(factory);
    }
}
