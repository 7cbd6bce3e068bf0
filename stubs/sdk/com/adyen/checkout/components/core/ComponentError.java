/*
 * Stand-in for Adyen Checkout's component error (components-core), which no registry here serves:
 * the exception a payment component failed with and its message.
 */
package com.adyen.checkout.components.core;

import com.adyen.checkout.core.exception.CheckoutException;

public class ComponentError {

    private final CheckoutException exception;

    public ComponentError(CheckoutException exception) {
        this.exception = exception;
    }

    public CheckoutException getException() {
        return exception;
    }

    public String getErrorMessage() {
        return exception.getMessage();
    }
}
