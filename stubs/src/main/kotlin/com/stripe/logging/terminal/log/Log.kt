// Replacement for the terminal logging facade (outside code): writes to the platform log.
package com.stripe.logging.terminal.log

import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

/** Static loggers for code that has no LoggerFactory at hand. */
object Log {
    fun getLogger(type: Class<*>): SimpleLogger<ApplicationTrace, ApplicationTraceResult> =
        PlatformLogger(type.simpleName)
}

/** Writes each entry to android.util.Log under the component's name. */
class PlatformLogger(
    private val tag: String,
) : SimpleLogger<ApplicationTrace, ApplicationTraceResult> {
    override fun v(message: String, vararg tags: Pair<String, Any?>) {
        android.util.Log.v(tag, format(message, tags))
    }

    override fun d(message: String, vararg tags: Pair<String, Any?>) {
        android.util.Log.d(tag, format(message, tags))
    }

    override fun i(message: String, vararg tags: Pair<String, Any?>) {
        android.util.Log.i(tag, format(message, tags))
    }

    override fun w(message: String, vararg tags: Pair<String, Any?>) {
        android.util.Log.w(tag, format(message, tags))
    }

    override fun e(message: String, cause: Throwable?, vararg tags: Pair<String, Any?>) {
        android.util.Log.e(tag, format(message, tags), cause)
    }

    private fun format(message: String, tags: Array<out Pair<String, Any?>>): String =
        if (tags.isEmpty()) message else tags.joinToString(prefix = "$message ", separator = " ") { (k, v) -> "$k=$v" }
}
