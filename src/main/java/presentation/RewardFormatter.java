/*
 * Maps a reward type string to its title, description and picture, treating a claimed type like
 * its base type. Each lookup first strips the claimed suffix in baseType, then switches on the
 * three known base types. Any other type, or null, falls to the generic texts, or to -1 for the
 * image.
 */
package presentation;

import android.content.Context;

import com.bravatro.mobile.consumer.R;

/**
 * Texts and art of a reward type. A claimed reward has its type with the suffix "_CLAIMED".
 */
public final class RewardFormatter {

    private static final String CLAIMED = "_CLAIMED";

    private RewardFormatter() {
    }

    /**
     * The check is case-sensitive, so a lower-case "_claimed" ending does not mark a reward as
     * claimed.
     */
    public static boolean isClaimed(String rewardType) {
        return rewardType != null && rewardType.endsWith(CLAIMED);
    }

    private static String baseType(String rewardType) {
        // Null becomes an empty string because a switch on a null String throws. The empty string
        // matches no case and reaches the default branch.
        if (rewardType == null) {
            return "";
        }
        // For example, "FREE_TRIP_CLAIMED" (17 characters) loses its last 8 and becomes
        // "FREE_TRIP".
        return isClaimed(rewardType) ? rewardType.substring(0, rewardType.length() - CLAIMED.length()) : rewardType;
    }

    public static String formatTitle(Context context, String rewardType) {
        switch (baseType(rewardType)) {
            case "FREE_TRIP":
                return context.getString(R.string.reward_free_trip_title);
            case "COMPANION_FARE":
                return context.getString(R.string.reward_companion_fare_title);
            case "TEN_PERCENT_OFF":
                return context.getString(R.string.reward_ten_percent_off_title);
            default:
                return context.getString(R.string.reward_other_title);
        }
    }

    public static String formatDescription(Context context, String rewardType) {
        switch (baseType(rewardType)) {
            case "FREE_TRIP":
                return context.getString(R.string.reward_free_trip_desc);
            case "COMPANION_FARE":
                return context.getString(R.string.reward_companion_fare_desc);
            case "TEN_PERCENT_OFF":
                return context.getString(R.string.reward_ten_percent_off_desc);
            default:
                return context.getString(R.string.reward_other_desc);
        }
    }

    /** The reward's picture, or -1 for a type that has none. */
    public static int getImageResource(String rewardType) {
        switch (baseType(rewardType)) {
            case "FREE_TRIP":
                return R.drawable.reward_free_trip;
            case "COMPANION_FARE":
                return R.drawable.reward_companion_fare;
            case "TEN_PERCENT_OFF":
                return R.drawable.reward_discount;
            default:
                // -1 is not a drawable id, so a caller has to test for it before loading the
                // image.
                return -1;
        }
    }
}
