package com.google.android.play.core.appupdate

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import cartmodel.Cart

/**
 * The app's merged helper (prices, dates, orders): its helpers of the checkout rows, and an
 * instance handed to the view models that format with it.
 */
class d_2 {
    companion object {
        /** The text with the price in it set in bold. */
        @JvmStatic
        fun boldPrice(text: CharSequence, price: String): CharSequence {
            val start = text.indexOf(price)
            if (start < 0) return text
            return SpannableString(text).apply { setSpan(StyleSpan(Typeface.BOLD), start, start + price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }

        /** Whether the cart has a voucher redeemed. */
        @JvmStatic
        fun hasVoucher(cart: Cart): Boolean = cart.vouchers.isNotEmpty()
    }
}
