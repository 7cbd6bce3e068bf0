package y7

import crashreporting.CrashReporter
import ry.SavedPaymentDetails

/** Logs a failed payment, with whether the shopper asked to save the method. */
class ErrorReporter {

    fun report(details: SavedPaymentDetails, message: String) {
        CrashReporter.reporter?.log("Payment failed (save method: ${details.savePaymentMethod}): $message")
    }
}
