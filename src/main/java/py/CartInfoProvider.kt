package py

/** What the payment screens know of the cart, handed to the payment view models. */
class CartInfoProvider
