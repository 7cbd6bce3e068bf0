/*
 * Holds drawable resource ids for social and web icons as mutable static ints.
 */
package unnamed;

public abstract class SocialIcons {
    public static int ic_facebook = 2131230982;
    public static int ic_instagram = 2131230998;
    public static int ic_tiktok = 2131231102;
    public static int ic_twitter = 2131231114;
    public static int ic_github = 2131230991;
    public static int ic_web = 2131231122;
}
