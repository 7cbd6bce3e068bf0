/*
 * A single feature toggle with a fixed key, shared as INSTANCE. Every instance of this class
 * counts as equal to every other, so its hash code and text are constants.
 */
package unnamed;

public final class CustomerAccountCurrenciesFlag extends FeatureToggle {
    public static final CustomerAccountCurrenciesFlag INSTANCE = new CustomerAccountCurrenciesFlag("android_customer_accounts_currencies");

    public CustomerAccountCurrenciesFlag(String key) {
        super(key);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerAccountCurrenciesFlag)) {
            return false;
        }
        // Any other instance of this class is equal, whatever key it was built with.
        return true;
    }

    @Override
    public final int hashCode() {
        return 44626216;
    }

    @Override
    public final String toString() {
        return "CustomerAccountCurrencies";
    }
}
