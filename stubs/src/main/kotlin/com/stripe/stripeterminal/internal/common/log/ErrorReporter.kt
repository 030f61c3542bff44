// Replacement for the SDK's error reporter (outside code): reports go to the log.
package com.stripe.stripeterminal.internal.common.log

import android.content.Context
import com.stripe.logging.terminal.log.Log

open class ErrorReporter(context: Context) {
    private val logger = Log.getLogger(ErrorReporter::class.java)

    fun reportException(exception: Throwable, message: String) = logger.e(message, exception)
}
