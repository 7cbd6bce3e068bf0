/*
 * Stand-in for Firebase Remote Config, which no registry serves. It keeps the defaults that the app
 * sets from its XML resource (the <defaultsMap> format of the real SDK); a fetch gets the values
 * that the stand-in server holds ("remote-config" at the address of the setting
 * "bravatro.api.url") and activates them. A value fetched wins over the default of its key; a
 * fetch that fails (no server set or reachable) leaves the values as they were.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private static final Executor FETCHES = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "remote-config-fetch");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    private final Map<String, String> values = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public Task<Void> setDefaultsAsync(int xmlResourceId) {
        try (XmlResourceParser parser = context.getResources().getXml(xmlResourceId)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    synchronized (values) {
                        values.put(key, parser.getText().trim());
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                }
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Every successful fetch here yields true and refetches on each call, while Firebase's
     * fetchAndActivate yields false when the fetched values were already active and throttles
     * fetches to its minimum fetch interval.
     */
    public Task<Boolean> fetchAndActivate() {
        String server = System.getProperty("bravatro.api.url");
        if (server == null) {
            return Tasks.forException(new IllegalStateException("No remote config server (bravatro.api.url)"));
        }
        return Tasks.call(FETCHES, () -> {
            String url = (server.endsWith("/") ? server : server + "/") + "remote-config";
            try (InputStream in = new URL(url).openStream(); Scanner text = new Scanner(in, StandardCharsets.UTF_8.name())) {
                JSONObject entries = new JSONObject(text.useDelimiter("\\A").next()).getJSONObject("entries");
                Map<String, String> fetched = new HashMap<>();
                for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    fetched.put(key, entries.getString(key));
                }
                synchronized (values) {
                    activated.clear();
                    activated.putAll(fetched);
                }
                return true;
            }
        });
    }

    public String getString(String key) {
        synchronized (values) {
            String value = activated.containsKey(key) ? activated.get(key) : values.get(key);
            return value == null ? "" : value;
        }
    }

    public boolean getBoolean(String key) {
        String value = getString(key).toLowerCase();
        return value.equals("1") || value.equals("true") || value.equals("t") || value.equals("yes")
                || value.equals("y") || value.equals("on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
