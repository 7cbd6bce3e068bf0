/*
 * Stand-in for Adyen Checkout's Polish online banking payment details (components-core 4.x),
 * which no registry here serves: the chosen bank.
 */
package com.adyen.checkout.components.model.payments.request;

import com.adyen.checkout.issuerlist.IssuerListPaymentMethod;

public class OnlineBankingPLPaymentMethod extends IssuerListPaymentMethod {

    public static final String PAYMENT_METHOD_TYPE = "onlineBanking_PL";

    @Override
    public String getType() {
        return PAYMENT_METHOD_TYPE;
    }
}
