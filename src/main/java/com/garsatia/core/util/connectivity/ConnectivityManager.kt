/*
 * Answers a suspending request for the default network's transport kind by registering a
 * default-network callback and resuming the waiting coroutine with a TransportType value. It
 * returns null when the API level is below N, the permission is missing, there is no active
 * network, or the network becomes unavailable. The callback and the last capabilities it received
 * are shared state. While the callback stays registered, later calls reuse the cached capabilities
 * instead of registering again. Losing the network or cancelling the coroutine unregisters the
 * callback, so the next call registers a fresh one.
 */
package com.garsatia.core.util.connectivity

import android.content.Context
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build

import androidx.annotation.Keep

import com.garsatia.core.util.logging.Logger
import com.garsatia.core.util.permissions.PermissionManager

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class ConnectivityManager(
        private val context: Context,
        private val permissionManager: PermissionManager
) : ConnectivityChecker {

    @Keep
    companion object {
        private val TAG = android.net.ConnectivityManager::class.java.canonicalName
                ?: android.net.ConnectivityManager::class.java.simpleName
    }

    private val connectivityManager: android.net.ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
    /**
     * Non-null only while a callback is registered with the system; awaitNetwork checks this
     * before it reuses capabilities.
     */
    private var networkCallback: android.net.ConnectivityManager.NetworkCallback? = null
    private var requestTimestamp: Long = 0
    private var elapsedMillis: Long = 0
    /**
     * Last capabilities delivered by the callback; awaitNetwork reuses them.
     */
    private var capabilities: NetworkCapabilities? = null

    private fun registerCallback(cont: CancellableContinuation<String?>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Drops any earlier callback first, so that at most one is ever registered, even when
            // a callback exists but no capabilities have arrived yet.
            unregisterNetworkCallback()
            networkCallback = createNetworkCallback(cont)
            requestTimestamp = System.currentTimeMillis()
            if (permissionManager.checkPermission(context, PermissionManager.PermissionRequestKind.PermissionRequest())) {
                networkCallback?.let { callback ->
                    connectivityManager.registerDefaultNetworkCallback(callback)
                    // Without a default network no callback comes, so the caller gets null at once.
                    if (connectivityManager.activeNetwork == null && cont.isActive) cont.resume(value = null)
                } ?: cont.resume(value = null)
            } else {
                // Cleared because this callback was never registered; unregistering an
                // unregistered callback throws IllegalArgumentException.
                networkCallback = null
                cont.resume(value = null)
            }
        } else {
            // registerDefaultNetworkCallback needs API 24, so older devices get null.
            cont.resume(value = null)
        }
    }

    private fun createNetworkCallback(cont: CancellableContinuation<String?>): android.net.ConnectivityManager.NetworkCallback =
            object : android.net.ConnectivityManager.NetworkCallback() {
                override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                    // Time from registration to this capability update.
                    elapsedMillis = System.currentTimeMillis() - requestTimestamp
                    capabilities = networkCapabilities
                    capabilities?.let { caps: NetworkCapabilities ->
                        resumeWithTransport(caps, cont)
                    }
                }

                override fun onLost(network: Network) {
                    // Unregisters, so the next awaitNetwork registers again and does not reuse
                    // stale capabilities.
                    unregisterNetworkCallback()
                    super.onLost(network)
                }

                override fun onUnavailable() {
                    unregisterNetworkCallback()
                    // The continuation may already have resumed with a transport; resuming twice
                    // would throw.
                    if (cont.isActive) {
                        cont.resume(value = null)
                    }
                    super.onUnavailable()
                }
            }

    private fun resumeWithTransport(capabilities: NetworkCapabilities, cont: CancellableContinuation<String?>) =
            if (cont.isActive) {
                cont.resume(
                        value = when {
                            // The first matching transport wins: capabilities that carry both VPN
                            // and WIFI yield TransportType.VPN.value, because VPN is checked
                            // first.
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> TransportType.BLUETOOTH.value
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> TransportType.CELLULAR.value
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> TransportType.ETHERNET.value
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) -> TransportType.LOWPAN.value
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_USB) -> TransportType.USB.value
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> TransportType.VPN.value
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> TransportType.WIFI.value
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> TransportType.WIFI_AWARE.value
                            else -> null
                        }
                )
            } else {
                null
            }

    private fun unregisterNetworkCallback() {
        networkCallback?.let { callback ->
            connectivityManager.unregisterNetworkCallback(callback)
        }
        networkCallback = null
    }

    override suspend fun awaitNetwork(): String? = suspendCancellableCoroutine { cont ->
        if (cont.isActive) {
            // Reuse the last known capabilities only while a callback is registered
            networkCallback?.let { capabilities?.let { capabilities -> resumeWithTransport(capabilities, cont) } } ?: registerCallback(cont)
        }
        // Runs only if the coroutine is cancelled before it resumes, and removes the callback so
        // that it does not outlive the request.
        cont.invokeOnCancellation {
            Logger.log(tag = TAG, message = "Network request was canceled")
            unregisterNetworkCallback()
        }
    }
}
