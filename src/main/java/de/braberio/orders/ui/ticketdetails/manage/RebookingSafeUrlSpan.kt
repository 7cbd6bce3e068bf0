package de.braberio.orders.ui.ticketdetails.manage

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

/**
 * A URLSpan that runs the given callback instead of opening the link, drawn without underline.
 */
class RebookingSafeUrlSpan(
    url: String,
    private val onLinkClick: () -> Unit
) : URLSpan(url) {
    /**
     * super.onClick is not called, so the URL is never opened.
     */
    override fun onClick(widget: View) {
        onLinkClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        // super keeps the link colour; only the underline is turned off.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
