/*
 * Stand-in for Adyen Checkout's issuer-list payment details (issuer-list 4.x), which no registry
 * here serves: the bank (issuer) the shopper chose.
 */
package com.adyen.checkout.issuerlist;

import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails;

public abstract class IssuerListPaymentMethod extends PaymentMethodDetails {

    private String issuer;

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }
}
