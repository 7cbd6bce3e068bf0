/*
 * Parses HTML into styled text in HtmlCompat's legacy mode.
 */
package text

import androidx.core.text.HtmlCompat

class HtmlParser {
    fun fromHtml(html: String): CharSequence = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
