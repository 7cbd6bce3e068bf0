/*
 * Exposes the title, body and caption text style types as static constants.
 */
package unnamed;

public abstract class SurveyTextStyles {
    public static final TextStyleType TITLE_STYLE = TextStyleType.TITLE;
    public static final TextStyleType BODY_STYLE = TextStyleType.BODY;
    public static final TextStyleType CAPTION_STYLE = TextStyleType.CAPTION;
}
