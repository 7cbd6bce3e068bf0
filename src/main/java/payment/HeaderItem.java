package payment;

/**
 * The title row of the saved-card list.
 */
public class HeaderItem {
}
