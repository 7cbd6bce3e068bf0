/*
 * Stand-in for Adyen Checkout's model base (checkout-core), which no registry here serves: a model
 * of the Checkout API and the serializer between it and its JSON form.
 */
package com.adyen.checkout.core.model;

import org.json.JSONObject;

public abstract class ModelObject {

    public interface Serializer<T extends ModelObject> {
        JSONObject serialize(T modelObject);

        T deserialize(JSONObject jsonObject);
    }
}
