// Stand-in for the terminal logging wiring types (outside telemetry pipeline): loggers write through the log writer.
package com.stripe.logging.terminal.log

import com.stripe.logwriter.TerminalLogWriter
import kotlin.reflect.KClass

/** Hands out a logger per component, filtered by the level in force. */
class DefaultLoggerFactory(private val writer: TerminalLogWriter) : LoggerFactory {
    override fun create(kClass: KClass<*>) = writer.logger(kClass.java.simpleName)
}

class DefaultLogOperation

class LoggerExceptionListenerRegistryImpl

class LoggerFactoryProvider

class TraceManager
