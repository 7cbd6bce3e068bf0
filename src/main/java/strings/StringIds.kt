/*
 * Exposes one string resource id as a static field for Java callers.
 */
package strings

import com.bravatro.mobile.consumer.R

object StringIds {
    @JvmField
    val occ_redeemed_voucher_message = R.string.occ_redeemed_voucher_message
}
