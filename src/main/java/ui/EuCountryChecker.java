package ui;

/**
 * Tells the countries whose residents get the EU privacy terms.
 */
public final class EuCountryChecker {

    private EuCountryChecker() {
    }

    // Home, trips and check-in

    // Booking and purchase

    // Rewards and sign-in
    /** countryName: a name of the country list (R.array.countries). */
    public static boolean isEuCountry(android.content.Context context, String countryName) {
        return java.util.Arrays.asList(context.getResources().getStringArray(com.bravatro.mobile.consumer.R.array.eu_countries))
                .contains(countryName);
    }

    // Reminders and push
}
