// Stand-in for the SDK's network connectivity types (outside telemetry pipeline): asks the ConnectivityManager.
package com.stripe.stripeterminal.internal.common.connectivity

import android.net.ConnectivityManager

class NetworkConnectivityManager(private val connectivityManager: ConnectivityManager) {
    fun isNetworkAvailable() = connectivityManager.activeNetwork != null
}

interface NetworkConnectivityRepository {
    fun isNetworkAvailable(): Boolean
}

class LocalIpAddressProvider
