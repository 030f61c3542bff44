// Stand-in for the terminal log writer (outside telemetry pipeline): the platform log, filtered by level.
package com.stripe.logwriter

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.loggingmodels.LogLevelProvider
import com.stripe.stripeterminal.log.LogLevel

/** Makes the platform logger for one tag. */
fun interface PlatformLogWriter {
    fun logger(tag: String): SimpleLogger<ApplicationTrace, ApplicationTraceResult>
}

/** Passes an entry to the platform log when its level is within the level in force. */
class TerminalLogWriter(private val levelProvider: LogLevelProvider, private val platform: PlatformLogWriter) {
    fun logger(tag: String): SimpleLogger<ApplicationTrace, ApplicationTraceResult> {
        val out = platform.logger(tag)
        return object : SimpleLogger<ApplicationTrace, ApplicationTraceResult> {
            override fun v(message: String, vararg tags: Pair<String, Any?>) {
                if (enabled(LogLevel.VERBOSE)) out.v(message, *tags)
            }

            override fun d(message: String, vararg tags: Pair<String, Any?>) {
                if (enabled(LogLevel.DEBUG)) out.d(message, *tags)
            }

            override fun i(message: String, vararg tags: Pair<String, Any?>) {
                if (enabled(LogLevel.INFO)) out.i(message, *tags)
            }

            override fun w(message: String, vararg tags: Pair<String, Any?>) {
                if (enabled(LogLevel.WARNING)) out.w(message, *tags)
            }

            override fun e(message: String, cause: Throwable?, vararg tags: Pair<String, Any?>) {
                if (enabled(LogLevel.ERROR)) out.e(message, cause, *tags)
            }
        }
    }

    // LogLevel runs from NONE to VERBOSE, so NONE lets nothing through.
    private fun enabled(level: LogLevel) = level <= levelProvider.logLevel()
}
