// Replacement for the payment SDK's public LogLevel (outside code).
package com.stripe.stripeterminal.log

/** How much the SDK writes to the platform log, from nothing to everything. */
enum class LogLevel {
    NONE,
    ERROR,
    WARNING,
    INFO,
    DEBUG,
    VERBOSE,
}
