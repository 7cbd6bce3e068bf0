/*
 * Stand-in for Braintree's PayPal one-time checkout request (com.braintreepayments.api:paypal, which
 * no registry here serves). The app names the type only; it starts and approves nothing.
 */
package com.braintreepayments.api;

public class PayPalCheckoutRequest {
}
