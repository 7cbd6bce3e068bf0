/*
 * Stand-in for the Adyen Checkout SDK (components-core 5), which no registry serves: the payment
 * details a component gives (the method's type and, for a bank list, the chosen bank), read from
 * and written to their JSON.
 */
package com.adyen.checkout.components.core.paymentmethod;

import com.adyen.checkout.components.model.payments.request.IdealPaymentMethod;
import com.adyen.checkout.components.model.payments.request.OnlineBankingPLPaymentMethod;
import com.adyen.checkout.core.exception.CheckoutException;
import com.adyen.checkout.core.model.ModelObject;
import com.adyen.checkout.issuerlist.IssuerListPaymentMethod;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public abstract class PaymentMethodDetails extends ModelObject {

    public static final Serializer<PaymentMethodDetails> SERIALIZER = new Serializer<PaymentMethodDetails>() {
        @Override
        public JSONObject serialize(PaymentMethodDetails details) {
            Map<String, Object> json = new HashMap<>();
            json.put("type", details.getType());
            if (details instanceof IssuerListPaymentMethod) {
                json.put("issuer", ((IssuerListPaymentMethod) details).getIssuer());
            }
            return new JSONObject(json);
        }

        @Override
        public PaymentMethodDetails deserialize(JSONObject json) {
            String type = json.optString("type");
            IssuerListPaymentMethod details;
            // Only iDEAL and Polish online banking are rebuilt here. Adyen's serializer also knows
            // other method types, such as card ("scheme").
            if (IdealPaymentMethod.PAYMENT_METHOD_TYPE.equals(type)) {
                details = new IdealPaymentMethod();
            } else if (OnlineBankingPLPaymentMethod.PAYMENT_METHOD_TYPE.equals(type)) {
                details = new OnlineBankingPLPaymentMethod();
            } else {
                throw new CheckoutException("PaymentMethod type not found - " + type);
            }
            details.setIssuer(json.optString("issuer", null));
            return details;
        }
    };

    public abstract String getType();
}
