/*
 * Stand-in for Adyen Checkout's iDEAL payment details (components-core 4.x), which no registry
 * here serves: the chosen bank.
 */
package com.adyen.checkout.components.model.payments.request;

import com.adyen.checkout.issuerlist.IssuerListPaymentMethod;

public class IdealPaymentMethod extends IssuerListPaymentMethod {

    public static final String PAYMENT_METHOD_TYPE = "ideal";

    @Override
    public String getType() {
        return PAYMENT_METHOD_TYPE;
    }
}
