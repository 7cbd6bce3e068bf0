package ow

/** The checkout's payment gateway, handed to the payment view models. */
class CheckoutGateway
