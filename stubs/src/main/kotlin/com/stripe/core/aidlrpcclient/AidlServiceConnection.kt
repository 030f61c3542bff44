// Replacement for the core AIDL client's service connection (outside code).
package com.stripe.core.aidlrpcclient

import com.stripe.logging.terminal.log.LoggerFactory

/** Told when a bound service connects or goes away. */
interface AidlConnectionListener {
    fun onConnected(packageName: String)

    fun onDisconnected(unexpected: Boolean)
}

/** Tracks whether the service is connected and tells the listener of each change. */
class AidlServiceConnection(
    private val listener: AidlConnectionListener,
    loggerFactory: LoggerFactory,
) {
    private val logger = loggerFactory.create(AidlServiceConnection::class)

    @Volatile
    var isConnected: Boolean = false
        private set

    fun onServiceConnected(packageName: String) {
        logger.d("onServiceConnected", "packageName" to packageName)
        isConnected = true
        listener.onConnected(packageName)
    }

    fun onServiceDisconnected(unexpected: Boolean) {
        logger.d("onServiceDisconnected", "unexpected" to unexpected)
        isConnected = false
        listener.onDisconnected(unexpected)
    }
}
