package gy

import ry.RecurringDetails

/** The outcome of committing a payment to the backend. */
sealed class PaymentCommitResult {
    class Success(val response: Response) : PaymentCommitResult()
    class Failure(val errorMessage: String) : PaymentCommitResult()

    /** The committed payment's hash and, when the method was saved, its recurring details. */
    class Response(val paymentHash: String, val recurringDetails: RecurringDetails?)
}
