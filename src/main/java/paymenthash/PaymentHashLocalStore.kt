package paymenthash

/** The hash of the payment being made, kept while its screen lasts. */
class PaymentHashLocalStore {

    @Volatile
    var hash: String? = null

    fun clear() {
        hash = null
    }
}
