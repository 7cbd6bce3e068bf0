package ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;

import java.util.List;

import client.ClientInfo;
import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import java.util.Locale;
import android.util.TypedValue;
import java.text.NumberFormat;
import android.widget.EditText;

/**
 * Shared helpers: the app's preferences ("com.bravatro.consumer.data") and the client's identity.
 */
public final class MoneyFormatter {

    private static final String PREFS = "com.bravatro.consumer.data";

    private MoneyFormatter() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void putPref(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getPref(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    /** Stores the list as JSON; null removes it. */
    public static void putList(Context context, String key, List<?> list) {
        putPref(context, key, list == null ? null : new Gson().toJson(list));
    }

    public static String getGpid(Context context) {
        return getPref(context, "gpid");
    }

    /** Null when the package's own version can't be read. */
    public static ClientInfo getClientInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new ClientInfo("android", info.versionName, info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Records the time of the user's last navigation, read by the session expiry. */
    public static void update(Context context) {
        prefs(context).edit().putLong("last_activity", System.currentTimeMillis()).apply();
    }

    public static int toPixels(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The screen's width in dp. */
    public static int getScreenWidth(Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(metrics.widthPixels / metrics.density);
    }

    /** A dimension resource in sp, for TextView.setTextSize. */
    public static float getTextSize(int dimenRes, Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return context.getResources().getDimension(dimenRes) / metrics.scaledDensity;
    }

    /** Shows text with characters start to end handled by the span, tappable. */
    public static void setClickableSpan(Context context, int start, int end, android.widget.TextView view, String text,
                                        android.text.style.ClickableSpan span) {
        android.text.SpannableString spannable = new android.text.SpannableString(text);
        spannable.setSpan(span, start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
        view.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    }

    public static void applyClickableSpan(Context context, int start, int end, android.widget.TextView view, String text,
                                          android.text.style.ClickableSpan span) {
        setClickableSpan(context, start, end, view, text, span);
    }

    /** The whole dollars of an amount, for example "38" of 38.50. */
    public static String formatDollars(Double amount) {
        return String.valueOf((long) Math.floor(Math.round(amount * 100) / 100.0));
    }

    /** The cents of an amount, two digits, for example "50" of 38.50. */
    public static String formatCents(Double amount) {
        return String.format(java.util.Locale.US, "%02d", Math.round(amount * 100) % 100);
    }

    /** Opens the dialler with the number; false when no app can. */
    public static boolean dial(Context context, String phoneNumber) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_DIAL,
                android.net.Uri.parse("tel:" + phoneNumber));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    /** The trips found by confirmation number and saved on this device ("saved_itineraries"). */
    public static java.util.ArrayList<location.Itinerary> getItineraries(Context context) {
        String json = getPref(context, "saved_itineraries");
        java.util.ArrayList<location.Itinerary> list = json == null ? null : new Gson().fromJson(json,
                new com.google.gson.reflect.TypeToken<java.util.ArrayList<location.Itinerary>>() { }.getType());
        return list == null ? new java.util.ArrayList<>() : list;
    }

    /** Saves or removes the trip (by confirmation number) among the device's saved trips. */
    public static void setItinerarySaved(Context context, location.Itinerary itinerary, boolean saved) {
        java.util.ArrayList<location.Itinerary> list = getItineraries(context);
        for (java.util.Iterator<location.Itinerary> it = list.iterator(); it.hasNext(); ) {
            if (it.next().getConfirmationNumber().equalsIgnoreCase(itinerary.getConfirmationNumber())) {
                it.remove();
            }
        }
        if (saved) {
            list.add(itinerary);
        }
        putList(context, "saved_itineraries", list);
    }

    public static void dismissKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    public static void showKeyboard(Context context, EditText field) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(field, 0);
    }

    /** A ten-digit phone number as "555-555-0100"; other numbers as they are. */
    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        String digits = phone.replaceAll("[^0-9]", "");
        return digits.length() == 10 ? digits.substring(0, 3) + "-" + digits.substring(3, 6) + "-" + digits.substring(6) : phone;
    }

    public static String getDollars(Double amount) {
        return formatDollars(amount);
    }

    public static String getCents(Double amount) {
        return formatCents(amount);
    }

    /** The text of a backend key, e.g. "roundtrip" or "booking_fee". */
    public static String getLocalizedText(Context context, String key) {
        return context.getString(getLabel(context, key));
    }
    private static Locale moneyLocale = Locale.US;

    /** Takes the locale of the screen's configuration for the amounts it formats. */
    public static void init(Context context) {
        moneyLocale = context.getResources().getConfiguration().getLocales().get(0);
    }

    public static String getCurrencyCode(Context context) {
        return "USD";
    }

    /** A price without a currency sign: "25" for whole amounts, else "24.50". */
    public static String formatPrice(double price) {
        NumberFormat format = NumberFormat.getNumberInstance(moneyLocale);
        format.setMinimumFractionDigits(price == Math.rint(price) ? 0 : 2);
        format.setMaximumFractionDigits(2);
        return format.format(price);
    }

    public static String formatAmount(double amount) {
        return formatPrice(amount);
    }

    /** The whole dollars of an amount, e.g. "1,234" of 1234.56. */
    public static String formatDollars(double amount) {
        return NumberFormat.getIntegerInstance(moneyLocale).format(Math.floor(Math.round(amount * 100) / 100.0));
    }

    /** The cents of an amount, e.g. "56" of 1234.56. */
    public static String formatCents(double amount) {
        return String.format(Locale.US, "%02d", Math.round(amount * 100) % 100);
    }

    public static int dpToPx(float dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** The text of a backend key (a trip type or fee name such as "booking_fee"). */
    public static int getLabel(Context context, String key) {
        int label = context.getResources().getIdentifier("label_" + key.toLowerCase(Locale.US), "string", context.getPackageName());
        return label != 0 ? label : com.bravatro.mobile.consumer.R.string.label_other;
    }
    /** The device language, e.g. "en-US". */
    public static String getLocaleCode(Context context) {
        return Locale.getDefault().toLanguageTag();
    }

    /** The token that ties requests to this installation (its gpid); empty before it is known. */
    public static String getRequestToken(Context context) {
        String gpid = getGpid(context);
        return gpid == null ? "" : gpid;
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** The previous trips that the last sign-in stored ("previous_trips"); empty when there are none. */
    public static List<trips.TripSummary> getPreviousTrips(Context context) {
        String json = getPref(context, "previous_trips");
        if (json == null || json.isEmpty()) {
            return new java.util.ArrayList<>();
        }
        return new Gson().fromJson(json, new com.google.gson.reflect.TypeToken<List<trips.TripSummary>>() {
        }.getType());
    }
}
