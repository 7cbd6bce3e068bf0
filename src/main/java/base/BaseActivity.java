package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bravatro.mobile.consumer.GreyhoundApplication;

/**
 * The base of the de.braberio screens: before the screen is created (and any fragment of it
 * restored), the app component sets its injected fields.
 */
public class BaseActivity extends AppCompatActivity {

    /** Creates the screen's view models with the app's services. */
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((GreyhoundApplication) getApplication()).getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
