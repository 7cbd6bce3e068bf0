package ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;
import android.text.method.LinkMovementMethod;

/**
 * Builds texts with a tappable part.
 */
public final class SpannableTextHelper {

    private SpannableTextHelper() {
    }

    /**
     * Shows text with its first occurrence of link drawn in the given colour (underlined and bold
     * where asked) and handled by onClick.
     */
    public static void setClickableText(Context context, TextView view, String text, String link, final boolean underline,
                                        final int color, boolean bold, final ClickableSpan onClick) {
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(link);
        if (start >= 0) {
            int end = start + link.length();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    onClick.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.setColor(color);
                    paint.setUnderlineText(underline);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bold) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(spannable);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Makes each link text in the view's text a link to its span (the first place it occurs). */
    public static void applyLinks(TextView view, String[] linkTexts, ClickableSpan[] links) {
        String text = view.getText().toString();
        SpannableString spannable = new SpannableString(text);
        for (int i = 0; i < linkTexts.length; i++) {
            int start = text.indexOf(linkTexts[i]);
            if (start >= 0) {
                spannable.setSpan(links[i], start, start + linkTexts[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(spannable);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Shows text with link made a link to span. */
    public static void addLink(Context context, TextView view, String text, String link, boolean underline, ClickableSpan span) {
        view.setText(text);
        applyLinks(view, new String[] {link}, new ClickableSpan[] {span});
    }
}
