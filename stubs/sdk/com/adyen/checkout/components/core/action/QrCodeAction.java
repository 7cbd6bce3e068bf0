/*
 * Stand-in for the Adyen Checkout SDK (components-core 5), which no registry serves: the action
 * that shows the shopper a code to pay in their bank's app (Pix's copy-and-paste code).
 */
package com.adyen.checkout.components.core.action;

import org.json.JSONObject;

import java.util.Map;

public class QrCodeAction extends Action {

    public static final String ACTION_TYPE = "qrCode";

    private final String qrCodeData;

    public QrCodeAction(String qrCodeData) {
        this.qrCodeData = qrCodeData;
    }

    public String getQrCodeData() {
        return qrCodeData;
    }

    @Override
    JSONObject toJson() {
        return new JSONObject(Map.of("type", ACTION_TYPE, "qrCodeData", qrCodeData));
    }
}
