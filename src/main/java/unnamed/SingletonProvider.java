/*
 * Provides one shared instance holding a Product created once in its constructor and wrapped in a
 * Delegate.
 */
package unnamed;

public final class SingletonProvider implements InstanceProvider {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
    public final Delegate delegate;

    public SingletonProvider() {
        Product product = new Product();
        this.delegate = new Delegate(product);
    }

    /**
     * Returns the Delegate's value cast to Product; nothing here creates a new Product per call.
     */
    @Override
    public final Product get() {
        return (Product) delegate.value;
    }
}
