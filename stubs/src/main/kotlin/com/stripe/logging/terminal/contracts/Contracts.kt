// Stand-in for the terminal logging wiring contracts (outside telemetry pipeline).
package com.stripe.logging.terminal.contracts

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

/** Sets logging up once the component is built. */
class LogInitializer(private val terminalLogger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>) {
    fun initialize() = terminalLogger.i("Logging initialized.")
}

class LogOperationCollector<R, O>

class LogOperationFactory<T, O>

class LogRepository<O>

class LoggerHelper<T, R>
