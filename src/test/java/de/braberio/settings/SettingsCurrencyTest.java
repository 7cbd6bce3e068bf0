/*
 * Robolectric tests of the currency list on the settings screen. The helper puts a held
 * reservation into shared preferences, opens SettingsActivity and finds the currency
 * ListPreference. It then picks the entry whose value holds the quoted currency code and applies
 * it the way a user's pick is applied. Each test reads the stored currency and the reservation id
 * back from the same app component. Picking USD must store USD and clear the reservation id.
 * Picking EUR must store EUR and keep "R-1001".
 */
package de.braberio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.preference.ListPreference;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import currency.UserSelectedCurrencyPreference;
import de.braberio.settings.ui.SettingsActivity;
import de.braberio.settings.ui.SettingsFragment;
import di.AppComponent;
import reservation.ReservationStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsCurrencyTest {

    /** Opens the settings with a cart held, and picks the listed currency with that code. */
    private static AppComponent chooseCurrency(String code) {
        // The tests read both the currency preference and the ReservationStore back from this
        // component after the pick.
        AppComponent component = TestSupport.app().getAppComponent();
        // commit() writes synchronously, so the reservation id and token are on disk before the
        // settings screen is built.
        TestSupport.app().getSharedPreferences("com.bravatro.consumer.data", Context.MODE_PRIVATE).edit()
                .putString("reservation_id", "R-1001").putString("reservation_token", "t0k3n").commit();
        // setup() runs create, start and resume, so the fragment is attached and its preferences
        // exist before it is looked up.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.settings_fragment);
        ListPreference currency = fragment.findPreference("selected_icu_currency_key");
        // The search starts from the entry of the current value. If no entry matches the code, the
        // same value is applied again.
        String value = currency.getEntryValues()[currency.findIndexOfValue(currency.getValue())].toString();
        for (CharSequence entryValue : currency.getEntryValues()) {
            // The code is matched only inside double quotes, so "USD" does not match an entry
            // where those letters appear unquoted. The loop does not break, so the last matching
            // entry wins.
            if (entryValue.toString().contains("\"" + code + "\"")) {
                value = entryValue.toString();
            }
        }
        // The change listener runs first and may refuse the value. The value is only stored if the
        // listener accepts it.
        if (currency.callChangeListener(value)) {
            currency.setValue(value);
        }
        return component;
    }

    @Test
    public void anotherCurrencyIsStoredAndEmptiesTheCart() {
        AppComponent component = chooseCurrency("USD");

        assertEquals("USD", component.get(UserSelectedCurrencyPreference.class).get().getCode());
        assertNull(component.get(ReservationStore.class).getReservationId());
    }

    @Test
    public void theSameCurrencyAgainKeepsTheCart() {
        AppComponent component = chooseCurrency("EUR");

        assertEquals("EUR", component.get(UserSelectedCurrencyPreference.class).get().getCode());
        assertEquals("R-1001", component.get(ReservationStore.class).getReservationId());
    }
}
