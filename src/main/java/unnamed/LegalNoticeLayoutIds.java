/*
 * Holds two layout resource ids for the legal notice web view screens.
 */
package unnamed;

public abstract class LegalNoticeLayoutIds {
    public static int activity_legal_notice_web_view = 2131558432;
    public static int fragment_legal_notice_web_view = 2131558491;
}
