// Stand-in for the batch dispatcher's log processor (outside telemetry pipeline).
package com.stripe.batchdispatcher.collectors

/** Turns a log record of one kind into a stored row. */
class LogProcessor<T>
