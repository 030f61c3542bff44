// Replacement for the logging models' trace types (outside code).
package com.stripe.loggingmodels

/** One traced operation: the component that wrote it and what it did. */
data class ApplicationTrace(
    val service: String,
    val method: String,
)

/** How a traced operation ended. */
sealed class ApplicationTraceResult {
    object Success : ApplicationTraceResult()
    data class Failure(val error: Throwable) : ApplicationTraceResult()
}
