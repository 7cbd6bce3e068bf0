/* Stand-in for Adyen Checkout's base exception (checkout-core), which no registry here serves. */
package com.adyen.checkout.core.exception;

public class CheckoutException extends RuntimeException {

    public CheckoutException(String errorMessage) {
        super(errorMessage);
    }
}
