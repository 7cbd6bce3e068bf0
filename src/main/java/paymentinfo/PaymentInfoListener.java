package paymentinfo;

import payment.CreditCard;

/**
 * Told when the payment card of an order has been entered.
 */
public interface PaymentInfoListener {

    void onPaymentInfoReady(CreditCard paymentInfo);
}
