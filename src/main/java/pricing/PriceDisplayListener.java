package pricing;

/**
 * Where the actions of the trip's price summary lead.
 */
public interface PriceDisplayListener {

    void openSignIn();

    void openPaymentDetails(int requestCode);

    void openScreen(String screen, int flags);
}
