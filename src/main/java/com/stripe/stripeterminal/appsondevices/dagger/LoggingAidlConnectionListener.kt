/*
 * Logs connections at info level with the package name. Disconnects are logged at warning level
 * when unexpected and at info level otherwise.
 */
package com.stripe.stripeterminal.appsondevices.dagger

import com.stripe.core.aidlrpcclient.AidlConnectionListener
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

/**
 * Writes each connect and disconnect of a bound service to the log.
 */
internal class LoggingAidlConnectionListener(
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : AidlConnectionListener {
    override fun onConnected(packageName: String) {
        logger.i("onConnected", "packageName" to packageName)
    }

    override fun onDisconnected(unexpected: Boolean) {
        // Only the unexpected case adds a field. An expected disconnect logs the bare event name.
        if (unexpected) logger.w("onDisconnected", "unexpected" to true) else logger.i("onDisconnected")
    }
}
