package analytics;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import session.SessionData;
import ui.MoneyFormatter;

/**
 * Reads the member's profile that the last sign-in stored; null when nobody is signed in.
 */
public class CachedSessionSource {

    private final Context context;

    public CachedSessionSource(Context context) {
        this.context = context;
    }

    public SessionData get() {
        String json = MoneyFormatter.getPref(context, "user_data_v30902");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, SessionData.class);
    }
}
