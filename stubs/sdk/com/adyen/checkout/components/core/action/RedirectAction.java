/*
 * Stand-in for the Adyen Checkout SDK (components-core 5), which no registry serves: the action
 * that sends the shopper to the provider's address.
 */
package com.adyen.checkout.components.core.action;

import org.json.JSONObject;

import java.util.Map;

public class RedirectAction extends Action {

    public static final String ACTION_TYPE = "redirect";

    private final String url;

    public RedirectAction(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    JSONObject toJson() {
        return new JSONObject(Map.of("type", ACTION_TYPE, "url", url));
    }
}
