package inspiration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import navigation.GeneralWebViewFragment;

/**
 * The "InspirationPage" screen: the page about a destination of the Home carousel ("key_url"),
 * titled with its name (the string resource "key_city_name").
 */
public class InspirationFragment extends GeneralWebViewFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null && args.getInt("key_city_name") != 0) {
            args.putString("key_title", getString(args.getInt("key_city_name")));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
