/*
 * Stand-in for the Adyen Checkout SDK (components-core 5), which no registry serves: only the type
 * that the de.braberio network entities name.
 */
package com.adyen.checkout.components.core.paymentmethod;

public abstract class PaymentMethodDetails {
}
