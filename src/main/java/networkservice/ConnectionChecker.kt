package networkservice

import android.content.Context
import android.net.ConnectivityManager

/** Tells whether the device has a network over which a request can go. */
class ConnectionChecker(private val context: Context) {

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
