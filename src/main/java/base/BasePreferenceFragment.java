package base;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.bravatro.mobile.consumer.GreyhoundApplication;

/**
 * The base of the de.braberio preference screens: before the fragment is created, the app
 * component sets its injected fields.
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((GreyhoundApplication) requireActivity().getApplication()).getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
