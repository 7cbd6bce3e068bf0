/*
 * Reports whether the device has a usable connection. It resolves ConnectivityManager once from
 * the application and asks it on each call for the active network's capabilities.
 */
package unnamed;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkChecker {
    public final ConnectivityManager connectivityManager;

    public NetworkChecker(Application application) {
        Object systemService = application.getSystemService("connectivity");
        // getClass() makes a missing service fail at construction rather than on the first check.
        systemService.getClass();
        this.connectivityManager = (ConnectivityManager) systemService;
    }

    public final boolean isConnected() {
        ConnectivityManager connectivityManager = this.connectivityManager;
        Network activeNetwork = connectivityManager.getActiveNetwork();
        // No active network, or no capabilities for it, both give false.
        if (activeNetwork == null) {
            return false;
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        if (networkCapabilities == null) {
            return false;
        }
        // 16 is the framework's NET_CAPABILITY_VALIDATED constant, so only a validated connection
        // counts.
        return networkCapabilities.hasCapability(16);
    }
}
