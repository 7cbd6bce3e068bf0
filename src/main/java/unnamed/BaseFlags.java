/*
 * Abstract BaseComponent subtype that adds only a shared default value of zero.
 */
package unnamed;

public abstract class BaseFlags extends BaseComponent {

    public static final int DEFAULT_VALUE = 0;
}
