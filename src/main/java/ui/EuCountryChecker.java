package ui;

import android.content.Context;
import java.util.Arrays;
import com.bravatro.mobile.consumer.R;

/**
 * Tells the countries whose residents get the EU privacy terms.
 */
public final class EuCountryChecker {

    private EuCountryChecker() {
    }

    /** Whether the country (by its name in the app's list) is in the EU. */
    public static boolean isEuCountry(Context context, CharSequence countryName) {
        return countryName != null
                && Arrays.asList(context.getResources().getStringArray(R.array.eu_countries)).contains(countryName.toString());
    }

    /** countryName: a name of the country list (R.array.countries). */
    public static boolean isEuCountry(android.content.Context context, String countryName) {
        return java.util.Arrays.asList(context.getResources().getStringArray(com.bravatro.mobile.consumer.R.array.eu_countries))
                .contains(countryName);
    }
}
