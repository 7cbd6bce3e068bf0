/*
 * The outcomes of a redemption: success, an expired cart, no reservation, or a failure with a
 * message.
 */
package redemption

sealed class RedeemVoucherResult {
    object Success : RedeemVoucherResult()
    object ExpiredCart : RedeemVoucherResult()
    object CartNotInitialized : RedeemVoucherResult()
    data class Failure(val message: String) : RedeemVoucherResult()
}
