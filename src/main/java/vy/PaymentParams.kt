package vy

/** The payment's parameters, handed to the payment view models. */
class PaymentParams
