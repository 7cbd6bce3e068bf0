package payment;

/**
 * The continue-button row of the saved-card list.
 */
public class ContinueItem {
}
