package paymentflow

import crashreporting.CrashReporter

/** What a payment step does once its failure is shown (it takes the screen on). */
fun interface ActionHandler {
    fun takeAction()
}

/** Publishes the outcome of a payment: a failure is logged with its method. */
class PaymentEventPublisher {
    fun publishPaymentFailure(paymentMethod: String, message: String?) {
        CrashReporter.reporter?.log("Payment with $paymentMethod failed: $message")
    }
}
