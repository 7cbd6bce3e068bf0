package injection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravatro.mobile.consumer.GreyhoundApplication;

/**
 * The base of the de.braberio receivers: each broadcast first has the app component set the
 * receiver's injected fields; the receiver acts on it after calling this.
 */
public abstract class InjectingBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ((GreyhoundApplication) context.getApplicationContext()).getAppComponent().inject(this);
    }
}
