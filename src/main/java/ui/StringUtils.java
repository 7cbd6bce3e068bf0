/*
 * Null-tolerant checks on character sequences in two families: empty means null or length zero,
 * and blank means null or nothing left after trim, so " " is blank but not empty.
 */
package ui;

public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, empty, or only white space. */
    public static boolean isBlank(CharSequence text) {
        // trim drops only characters up to U+0020, so " \t" is blank but a lone U+00A0 is not.
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** Not blank. */
    public static boolean hasText(CharSequence text) {
        return !isBlank(text);
    }

    public static boolean hasValue(CharSequence text) {
        return hasText(text);
    }
    public static boolean isNotBlank(CharSequence text) {
        return !isBlank(text);
    }
}
