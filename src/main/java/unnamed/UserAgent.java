/*
 * Builds a user-agent string from the device's build fingerprint and a fixed app identifier. The
 * other collaborators are only stored.
 */
package unnamed;

import android.os.Build;

public final class UserAgent {
    public final ClockSource clock;
    public final UserAgentSource userAgentProvider;
    public final NetworkConfig network;
    public final AppInfo appInfo;
    public final DeviceState deviceState;
    public final StorageConfig storage;
    public final DispatchAdapter logger;

    public UserAgent(UserAgentSource provider, NetworkConfig network, AppInfo appInfo, DeviceState deviceState, StorageConfig storage, DispatchAdapter logger, ClockSource clock) {
        this.userAgentProvider = provider;
        this.network = network;
        this.appInfo = appInfo;
        this.deviceState = deviceState;
        this.storage = storage;
        this.logger = logger;
        this.clock = clock;
    }

    /**
     * The appInfo values are read and then discarded; the suffix is the fixed string, so those
     * fields never change the result. A null Build.FINGERPRINT throws NullPointerException. For
     * example, a fingerprint ending ":user/release-keys" loses "/release-keys", then gets "/" and
     * the fixed string appended.
     */
    public final String userAgent() {
        AppInfo appInfo = this.appInfo;
        appInfo.applicationId.get();
        appInfo.versionName.value.getClass();
        appInfo.versionCode.value.getClass();
        appInfo.suffix.get();
        String version = "com.example.mobile.consumer/9.81.0.9810".concat("");
        String fingerprint = Build.FINGERPRINT;
        fingerprint.getClass();
        // Device fingerprint without the release-keys tag, followed by the app id and version.
        return StringConcatHelper.concat(StringOps.replace(StringOps.replace(fingerprint, "/release-keys", ""), ",release-keys", ""), "/", version);
    }
}
