/*
 * Stand-in for Adyen Checkout's Polish online banking component (online-banking-pl 4.x), which no
 * registry here serves: an issuer-list component whose payment details are OnlineBankingPLPaymentMethod.
 */
package com.adyen.checkout.onlinebankingpl;

import com.adyen.checkout.components.model.payments.request.OnlineBankingPLPaymentMethod;
import com.adyen.checkout.issuerlist.IssuerListComponent;

import java.util.List;
import java.util.function.Consumer;

public class OnlineBankingPLComponent extends IssuerListComponent<OnlineBankingPLPaymentMethod> {

    public OnlineBankingPLComponent(List<String[]> issuers, Consumer<OnlineBankingPLPaymentMethod> observer) {
        super(issuers, observer);
    }

    @Override
    protected OnlineBankingPLPaymentMethod createPaymentMethod() {
        return new OnlineBankingPLPaymentMethod();
    }
}
