// Replacement for the logging models' level providers (outside code).
package com.stripe.loggingmodels

import com.stripe.stripeterminal.log.LogLevel

/** Tells the log writer which level is in force. */
fun interface LogLevelProvider {
    fun logLevel(): LogLevel
}

/** A level fixed when the provider is built. */
class StaticLogLevelProvider(private val logLevel: LogLevel) : LogLevelProvider {
    override fun logLevel(): LogLevel = logLevel
}
