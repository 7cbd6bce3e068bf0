/*
 * Stand-in for the Garsatia fraud SDK's entry point, which no registry here serves: the shared
 * instance handed to a callback, and the customer the device's session belongs to.
 */
package com.garsatia.core;

public final class GarsatiaSDK {

    public interface Callback {
        void onInstance(GarsatiaSDK sdk);
    }

    private static final GarsatiaSDK INSTANCE = new GarsatiaSDK();

    private String customerId;

    public static void getSharedInstance(Callback callback) {
        callback.onInstance(INSTANCE);
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /** The SDK's Kotlin companion, as its Kotlin callers name it. */
    public static final class Companion {
        public static void getSharedInstance(Callback callback) {
            GarsatiaSDK.getSharedInstance(callback);
        }
    }
}
