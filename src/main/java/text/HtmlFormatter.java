package text;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/**
 * Turns the HTML of remote messages into styled text.
 */
public final class HtmlFormatter {

    private HtmlFormatter() {
    }

    public static Spanned fromHtml(String html, int flags) {
        return HtmlCompat.fromHtml(html, flags);
    }
}
