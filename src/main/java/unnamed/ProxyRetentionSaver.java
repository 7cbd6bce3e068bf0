/*
 * Reacts to the outcome of a call about proxy retention. On success it stores the flag in shared
 * preferences under proxy_retention. On error it logs at error level when the flag is set and at
 * warning level otherwise. The context field holds a Context for the first constructor and a log
 * tag String for the second, and each callback casts it to the type it needs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProxyRetentionSaver implements SuccessObserver {
    public final Object context;

    public final boolean proxyRetention;

    public ProxyRetentionSaver(Context context, boolean proxyRetention) {
        this.context = context;
        this.proxyRetention = proxyRetention;
    }

    public void onError(Throwable t) {
        String tag = (String) context;
        String message = t.getLocalizedMessage();
        if (message == null) {
            // Falls back to a fixed text when the throwable has no localized message.
            message = "No message provided.";
        }
        if (proxyRetention) {
            Logs.errorExc(tag, message, t);
        } else {
            Logs.warnExc(tag, message, t);
        }
    }

    @Override
    public void onSuccess(Object response) {
        Context context = (Context) this.context;
        SharedPreferences preferences = PrefsHelper.preferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("proxy_retention", proxyRetention);
        // apply writes asynchronously, so the call returns before the value reaches disk.
        editor.apply();
    }

    public ProxyRetentionSaver(boolean isProxyRetention, String tag) {
        proxyRetention = isProxyRetention;
        context = tag;
    }
}
