/*
 * Implements Condition by returning true from isEnabled on every call.
 */
package unnamed;

public final class AlwaysEnabledCondition implements Condition {

    @Override
    public final boolean isEnabled() {
        return true;
    }

}
