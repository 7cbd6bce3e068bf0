/*
 * Stand-in for Adyen Checkout's MB WAY payment details (components-core 4.x), which no registry
 * here serves: the shopper's phone number as entered. It approves nothing by itself.
 */
package com.adyen.checkout.components.model.payments.request;

public class MBWayPaymentMethod {

    public static final String PAYMENT_METHOD_TYPE = "mbway";

    private String telephoneNumber;

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }
}
