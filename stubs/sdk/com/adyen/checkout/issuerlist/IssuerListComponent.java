/*
 * Stand-in for Adyen Checkout's issuer-list component (issuer-list 4.x), which no registry here
 * serves: the banks (id and name) the method offers; choosing one hands the payment details with
 * that bank to the observer. It approves nothing by itself.
 */
package com.adyen.checkout.issuerlist;

import java.util.List;
import java.util.function.Consumer;

public abstract class IssuerListComponent<PM extends IssuerListPaymentMethod> {

    private final List<String[]> issuers;
    private final Consumer<PM> observer;

    protected IssuerListComponent(List<String[]> issuers, Consumer<PM> observer) {
        this.issuers = issuers;
        this.observer = observer;
    }

    protected abstract PM createPaymentMethod();

    /** The banks, each as {id, name}. */
    public List<String[]> getIssuers() {
        return issuers;
    }

    public void selectIssuer(String issuerId) {
        PM paymentMethod = createPaymentMethod();
        paymentMethod.setIssuer(issuerId);
        observer.accept(paymentMethod);
    }
}
