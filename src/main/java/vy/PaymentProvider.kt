package vy

/** The payment's provider, handed to the payment view models. */
class PaymentProvider
