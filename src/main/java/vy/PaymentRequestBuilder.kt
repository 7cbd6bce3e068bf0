package vy

/** The builder of payment requests, handed to the payment view models. */
class PaymentRequestBuilder
