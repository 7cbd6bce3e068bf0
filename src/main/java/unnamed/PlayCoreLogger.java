/*
 * Combines several helpers that share a numeric type and a prefix string, both set by one of four
 * constructors. The logging methods prepend the prefix through formatMessage and write only when
 * the platform log level is enabled. prefixKey validates a key and prepends the prefix, and
 * createSessionStartEvent chooses an event name by type and tags it with the prefix as namespace.
 * parseSettingsResponse uses the prefix as the request address in its messages. The static helpers
 * build headers and query parameters for a settings request from SettingsRequest without any
 * instance state.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public final class PlayCoreLogger implements Presenter {
    public static volatile SharedInstance instance;
    public static final Object lock = new Object();
    /**
     * Chooses the prefix format in the two-argument constructor and the event branch in
     * createSessionStartEvent. It is set only by constructors.
     */
    public final int type;
    public final String prefix;

    /**
     * Type 6 puts the process UID and PID before the tag; any other type appends an underscore, so
     * tag "a" becomes "a_".
     */
    public PlayCoreLogger(String tag, int type) {
        this.type = type;
        switch (type) {
            case 6:
                this.prefix = MessageBuilder.joinWithInts("UID: [", "]  PID: [", "] ", android.os.Process.myUid(), android.os.Process.myPid()).concat(tag);
                return;
            default:
                this.prefix = tag.concat("_");
                return;
        }
    }

    /**
     * Headers backed by nullable settings fields are added only when those fields are present.
     * Client type, client version, Accept and device model are always sent.
     */
    public static void applyHeaders(HttpGetRequest request, SettingsRequest settings) {
        String googleAppId = settings.googleAppId;
        if (googleAppId != null) {
            request.header("X-CRASHLYTICS-GOOGLE-APP-ID", googleAppId);
        }
        request.header("X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        request.header("X-CRASHLYTICS-API-CLIENT-VERSION", "20.0.6");
        request.header("Accept", "application/json");
        request.header("X-CRASHLYTICS-DEVICE-MODEL", settings.deviceModel);
        String osBuildVersion = settings.osBuildVersion;
        if (osBuildVersion != null) {
            request.header("X-CRASHLYTICS-OS-BUILD-VERSION", osBuildVersion);
        }
        String osDisplayVersion = settings.osDisplayVersion;
        if (osDisplayVersion != null) {
            request.header("X-CRASHLYTICS-OS-DISPLAY-VERSION", osDisplayVersion);
        }
        // The installation id is fetched through installIdProvider on every call.
        String installationId = settings.installIdProvider.getInstallIds().installationId;
        if (installationId != null) {
            request.header("X-CRASHLYTICS-INSTALLATION-ID", installationId);
        }
    }

    /**
     * source is sent as a decimal string. The instance parameter is left out when instanceId is
     * null or empty, since TextUtils.isEmpty covers both cases.
     */
    public static HashMap buildQueryParams(SettingsRequest settings) {
        HashMap params = new HashMap<>();
        params.put("build_version", settings.buildVersion);
        params.put("display_version", settings.displayVersion);
        params.put("source", Integer.toString(settings.source));
        String instanceId = settings.instanceId;
        if (!TextUtils.isEmpty(instanceId)) {
            params.put("instance", instanceId);
        }
        return params;
    }

    /**
     * Formatting runs only when arguments are given, so a bare message containing % passes through
     * untouched. Locale.US keeps number output independent of the device locale. When the pattern
     * does not match the arguments, the raw pattern is kept and the arguments are appended; for
     * example, prefix "p", pattern "a %d" and argument "x" yield "p : a %d [x]".
     */
    public static String formatMessage(String prefix, String str, Object... objArr) {
        if (objArr.length > 0) {
            try {
                str = String.format(Locale.US, str, objArr);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(str), e);
                str = str + " [" + TextUtils.join(", ", objArr) + "]";
            }
        }
        return Strings.concatThree(prefix, " : ", str);
    }

    @Override // unnamed.Presenter
    public Map createSessionStartEvent(Event originalEvent) {
        int i = this.type;
        Map emptyMap = Maps.EMPTY;
        Map singletonMap = null;
        String str = this.prefix;
        // Type 1 returns null for anything but a ShowEvent. Type 3 and every other type return an
        // empty map for a DialogEvent, and return null after logging for any other event that is
        // not a ShowEvent.
        switch (i) {
            case 1:
                if (originalEvent instanceof ShowEvent) {
                    SnowplowEvent snowplowEvent = new SnowplowEvent("session-start", "status.currency");
                    // The instance prefix becomes the event namespace.
                    snowplowEvent.namespace = str;
                    singletonMap = Collections.singletonMap("snowplow_event", snowplowEvent);
                } else {
                    Logger.log(MessageBuilder.buildMessage("Currency app start event is not supported for ", originalEvent));
                }
                return singletonMap;
            case 3:
                if (originalEvent instanceof ShowEvent) {
                    SnowplowEvent snowplowEvent = new SnowplowEvent("session-start", "eastern_europe_hybrid_target");
                    snowplowEvent.namespace = str;
                    emptyMap = Collections.singletonMap("snowplow_event", snowplowEvent);
                } else if (!(originalEvent instanceof DialogEvent)) {
                    Logger.log(MessageBuilder.buildMessage("Eastern Europe session start event is not supported for ", originalEvent));
                    emptyMap = null;
                }
                return emptyMap;
            default:
                if (originalEvent instanceof ShowEvent) {
                    SnowplowEvent snowplowEvent = new SnowplowEvent("session-start", "nordics_britain_hybrid_target");
                    snowplowEvent.namespace = str;
                    emptyMap = Collections.singletonMap("snowplow_event", snowplowEvent);
                } else if (!(originalEvent instanceof DialogEvent)) {
                    Logger.log(MessageBuilder.buildMessage("Nordics Britain session start event is not supported for ", originalEvent));
                    emptyMap = null;
                }
                return emptyMap;
        }
    }

    public String prefixKey(Object key) {
        String text = key.toString();
        // Keys must be non-empty and contain only letters or digits. They are checked per code
        // point, so a surrogate pair counts as one character; "ab_1" fails on the underscore, is
        // reported, and null is returned.
        if (text != null && text.length() != 0) {
            int length = text.length();
            int codePoint;
            for (int i = 0; i < length; i += Character.charCount(codePoint)) {
                codePoint = text.codePointAt(i);
                if (!Character.isLetterOrDigit(codePoint)) {
                    ErrorReporter.report(Strings.concatTwo("Invalid key: ", text));
                    return null;
                }
            }
            // The result is built from key again, which means key's string form after the prefix.
            return prefix + key;
        }
        ErrorReporter.report(Strings.concatTwo("Invalid key: ", text));
        return null;
    }

    public JSONObject parseSettingsResponse(SettingsResponse settingsResponse) {
        int statusCode = settingsResponse.statusCode;
        CrashlyticsLogger logger = CrashlyticsLogger.DEFAULT;
        logger.logDebug("Settings response code was: " + statusCode);
        // In this method the prefix serves as the request address shown in messages.
        String url = this.prefix;
        // Only statuses 200 to 203 are parsed. Any other status is logged at error level when the
        // logger allows it, and null is returned.
        if (statusCode != 200 && statusCode != 201 && statusCode != 202 && statusCode != 203) {
            String message = "Settings request failed; (status: " + statusCode + ") from " + url;
            if (logger.canLog(6)) {
                Log.e("FirebaseCrashlytics", message, null);
            }
            return null;
        }
        // If the JSON does not parse, the address and the raw body are logged as warnings and null
        // is returned instead of throwing.
        String body = (String) settingsResponse.body;
        try {
            return new JSONObject(body);
        } catch (Exception e) {
            logger.logWarning("Failed to parse settings JSON from ".concat(url), e);
            logger.logWarning("Settings response " + body, null);
            return null;
        }
    }

    public void logDebug(String str, Object... objArr) {
        // Checking isLoggable first skips formatting when the level is off. The values 3, 6 and 4
        // are the platform DEBUG, ERROR and INFO levels.
        if (Log.isLoggable("PlayCore", 3)) {
            Log.d("PlayCore", formatMessage(prefix, str, objArr));
        }
    }

    public void logError(RemoteException remoteException, String str, Object... objArr) {
        if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", formatMessage(prefix, str, objArr), remoteException);
        }
    }

    public void logInfo(String str, Object... objArr) {
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", formatMessage(prefix, str, objArr));
        }
    }

    /**
     * The config name is read first, resolved through ContextHelper when the config is enabled,
     * and only then is config.reset() called.
     */
    public PlayCoreLogger(Context context, Config config) {
        this.type = 0;
        this.prefix = config.isEnabled() ? ContextHelper.resolve(context, config.getName()) : config.getName();
        config.reset();
    }

    /**
     * Stores the prefix exactly as given, without the underscore that the two-argument constructor
     * adds.
     */
    public PlayCoreLogger(String str, int i, boolean z) {
        this.type = i;
        this.prefix = str;
    }

    /**
     * Fixes the type at 2 and uses the tag unchanged as the prefix.
     */
    public PlayCoreLogger(String tag, Marker marker) {
        this.type = 2;
        this.prefix = tag;
    }
}
