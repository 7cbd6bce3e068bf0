/* Stand-in for the Google Pay wallet's payment sheet answer (play-services-wallet). */
package com.google.android.gms.wallet;

public class PaymentData {
}
