// Replacement for the terminal logging contracts (outside code).
package com.stripe.logging.terminal.log

import kotlin.reflect.KClass

/** A logger for one component; tags are written beside the message. */
interface SimpleLogger<T, R> {
    fun v(message: String, vararg tags: Pair<String, Any?>)
    fun d(message: String, vararg tags: Pair<String, Any?>)
    fun i(message: String, vararg tags: Pair<String, Any?>)
    fun w(message: String, vararg tags: Pair<String, Any?>)
    fun e(message: String, cause: Throwable? = null, vararg tags: Pair<String, Any?>)
}

/** Hands out a logger per component class. */
fun interface LoggerFactory {
    fun create(kClass: KClass<*>): SimpleLogger<com.stripe.loggingmodels.ApplicationTrace, com.stripe.loggingmodels.ApplicationTraceResult>
}
