/*
 * Error state built only by passing all four values to BaseErrorState.
 */
package unnamed;

public final class ErrorState extends BaseErrorState {
    public ErrorState(boolean helpItemClicked, int errorCode, Throwable cause, int reason) {
        super(helpItemClicked, errorCode, cause, reason);
    }
}
