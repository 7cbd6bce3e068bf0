/*
 * Stand-in for the Adyen Checkout SDK (components-core 5), which no registry serves: what the
 * backend's payment answer asks the app to do next (its "action"), read from and written to its
 * JSON by type: a redirect to the provider's address, or a QR code (Pix) to show.
 */
package com.adyen.checkout.components.core.action;

import com.adyen.checkout.core.exception.CheckoutException;
import com.adyen.checkout.core.model.ModelObject;

import org.json.JSONObject;

public abstract class Action extends ModelObject {

    public static final Serializer<Action> SERIALIZER = new Serializer<Action>() {
        @Override
        public JSONObject serialize(Action action) {
            return action.toJson();
        }

        @Override
        public Action deserialize(JSONObject json) {
            String type = json.optString("type");
            if (RedirectAction.ACTION_TYPE.equals(type)) {
                return new RedirectAction(json.optString("url"));
            }
            if (QrCodeAction.ACTION_TYPE.equals(type)) {
                return new QrCodeAction(json.optString("qrCodeData"));
            }
            throw new CheckoutException("Action type not found - " + type);
        }
    };

    abstract JSONObject toJson();
}
